/*
 * Dagger subcomponent with the PerActivity scope, built from ActivityModule, that injects
 * dependencies into each of the six listed activity classes.
 */
package app.dorreto.textphoto2021;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(
        modules = ActivityModule.class
)
public interface ActivityComponent {

    void inject(QuoteListActivity quoteListActivity);
    void inject(EditTextActivity editTextActivity);
    void inject(TemplateActivity templateActivity);
    void inject(EditActivity editActivity);
    void inject(SeeMoreActivity activity);
    void inject(UserImageActivity activity);
}
