/*
 * Builds a DependentMenuEvent on demand for Dagger, asking the provider for its MoreEvent at each
 * get call rather than at construction.
 */
package app.dorreto.textphoto2021;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependentMenuEvent_Factory implements Factory<DependentMenuEvent> {
  private final Provider<MoreEvent> moreEventProvider;

  public DependentMenuEvent_Factory(Provider<MoreEvent> moreEventProvider) {
    this.moreEventProvider = moreEventProvider;
  }

  @Override
  public DependentMenuEvent get() {
    // Every call returns a new instance.
    return new DependentMenuEvent(moreEventProvider.get());
  }

  public static Factory<DependentMenuEvent> create(Provider<MoreEvent> moreEventProvider) {
    return new DependentMenuEvent_Factory(moreEventProvider);
  }
}
