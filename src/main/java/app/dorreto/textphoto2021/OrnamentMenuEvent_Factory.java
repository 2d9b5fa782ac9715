/*
 * Dagger factory that builds a new OrnamentMenuEvent on each get() call, using the Activity the
 * provider returns at that moment. The static create method wraps the constructor.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrnamentMenuEvent_Factory implements Factory<OrnamentMenuEvent> {
  private final Provider<Activity> activityProvider;

  public OrnamentMenuEvent_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OrnamentMenuEvent get() {
    return new OrnamentMenuEvent(activityProvider.get());
  }

  public static Factory<OrnamentMenuEvent> create(Provider<Activity> activityProvider) {
    return new OrnamentMenuEvent_Factory(activityProvider);
  }
}
