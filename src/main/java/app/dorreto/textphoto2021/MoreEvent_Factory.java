/*
 * Builds a MoreEvent for Dagger by taking an Activity from the supplied provider on each get call,
 * so each call yields a new dialog rather than a shared one.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreEvent_Factory implements Factory<MoreEvent> {
  private final Provider<Activity> activityProvider;

  public MoreEvent_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MoreEvent get() {
    return new MoreEvent(activityProvider.get());
  }

  public static Factory<MoreEvent> create(Provider<Activity> activityProvider) {
    return new MoreEvent_Factory(activityProvider);
  }
}
