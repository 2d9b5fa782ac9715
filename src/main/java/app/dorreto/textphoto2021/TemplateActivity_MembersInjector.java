/*
 * Fills the injected presenter field of TemplateActivity from a Provider. injectMembers rejects a
 * null activity, while the static injectTemplatePresenter makes the same assignment without that
 * check. Each call asks the provider for a presenter, so whether instances are shared depends on
 * the provider.
 */
package app.dorreto.textphoto2021;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  private final Provider<TemplatePresenter> templatePresenterProvider;

  public TemplateActivity_MembersInjector(Provider<TemplatePresenter> templatePresenterProvider) {
    this.templatePresenterProvider = templatePresenterProvider;
  }

  public static MembersInjector<TemplateActivity> create(
      Provider<TemplatePresenter> templatePresenterProvider) {
    return new TemplateActivity_MembersInjector(templatePresenterProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.templatePresenter = templatePresenterProvider.get();
  }

  public static void injectTemplatePresenter(TemplateActivity instance,
      Provider<TemplatePresenter> templatePresenterProvider) {
    instance.templatePresenter = templatePresenterProvider.get();
  }
}
