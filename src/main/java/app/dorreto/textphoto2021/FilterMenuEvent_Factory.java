/*
 * Dagger factory that builds a new FilterMenuEvent from its provider's Activity on every get call.
 * The static create wraps a given provider in a new factory.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterMenuEvent_Factory implements Factory<FilterMenuEvent> {
  private final Provider<Activity> activityProvider;

  public FilterMenuEvent_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FilterMenuEvent get() {
    return new FilterMenuEvent(activityProvider.get());
  }

  public static Factory<FilterMenuEvent> create(Provider<Activity> activityProvider) {
    return new FilterMenuEvent_Factory(activityProvider);
  }
}
