/*
 * Dagger factory for TextMenuEvent: get pulls an Activity from the provider and constructs a new
 * TextMenuEvent on each call, and create wraps a provider in this factory.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextMenuEvent_Factory implements Factory<TextMenuEvent> {
  private final Provider<Activity> activityProvider;

  public TextMenuEvent_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TextMenuEvent get() {
    return new TextMenuEvent(activityProvider.get());
  }

  public static Factory<TextMenuEvent> create(Provider<Activity> activityProvider) {
    return new TextMenuEvent_Factory(activityProvider);
  }
}
