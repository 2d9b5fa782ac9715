/*
 * Builds a TemplatePresenter for injection. get takes a context from the provider, constructs the
 * presenter, then runs the members injector on it. Each get call makes a new presenter, and create
 * is a static shorthand for the constructor.
 */
package app.dorreto.textphoto2021;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplatePresenter_Factory implements Factory<TemplatePresenter> {
  private final MembersInjector<TemplatePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  public TemplatePresenter_Factory(
      MembersInjector<TemplatePresenter> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemplatePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TemplatePresenter(contextProvider.get()));
  }

  public static Factory<TemplatePresenter> create(
      MembersInjector<TemplatePresenter> membersInjector, Provider<Context> contextProvider) {
    return new TemplatePresenter_Factory(membersInjector, contextProvider);
  }
}
