/*
 * Supplies the Application, both as itself and as the @ApplicationContext Context, plus one
 * SharedPreferences scoped to the component; including ApiModule puts its bindings in the same
 * graph.
 */
package app.dorreto.textphoto2021;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings. It includes ApiModule, and so NetworkModule.
 */
@Module(includes = ApiModule.class)
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    /**
     * The same file as MyApp.preferences and AppPreference.
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreference(@ApplicationContext Context context) {
        // Opens a private file named after the package plus "_preferences": for package p the file
        // is p_preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
