package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OrnamentMenuEvent, taking the Activity from the provider at that moment
 * rather than when the factory was created.
 */
public final class OrnamentMenuEvent_Factory implements Factory<OrnamentMenuEvent> {
  private final Provider<Activity> paramActivityProvider;

  public OrnamentMenuEvent_Factory(Provider<Activity> paramActivityProvider) {
    this.paramActivityProvider = paramActivityProvider;
  }

  @Override
  public OrnamentMenuEvent get() {
    return new OrnamentMenuEvent(paramActivityProvider.get());
  }

  public static Factory<OrnamentMenuEvent> create(Provider<Activity> paramActivityProvider) {
    return new OrnamentMenuEvent_Factory(paramActivityProvider);
  }
}
