/*
 * Singleton-scoped root Dagger component built from AppModule that exposes the application and its
 * context and creates activity and fragment subcomponents from their modules.
 */
package app.dorreto.textphoto2021;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class
})
public interface AppComponent {
    @ApplicationContext
    Context context();
    Application application();

    ActivityComponent activityComponent(ActivityModule activityModule);

    FragmentComponent fragmentComponent(FragmentModule fragmentModule);
}
