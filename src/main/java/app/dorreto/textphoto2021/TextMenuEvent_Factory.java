package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TextMenuEvent; nothing is cached here.
 */
public final class TextMenuEvent_Factory implements Factory<TextMenuEvent> {
  private final Provider<Activity> paramActivityProvider;

  public TextMenuEvent_Factory(Provider<Activity> paramActivityProvider) {
    this.paramActivityProvider = paramActivityProvider;
  }

  @Override
  public TextMenuEvent get() {
    // The Activity provider is queried on every call.
    return new TextMenuEvent(paramActivityProvider.get());
  }

  public static Factory<TextMenuEvent> create(Provider<Activity> paramActivityProvider) {
    return new TextMenuEvent_Factory(paramActivityProvider);
  }
}
