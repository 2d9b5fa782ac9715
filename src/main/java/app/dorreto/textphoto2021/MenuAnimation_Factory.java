/*
 * Dagger factory for MenuAnimation: each get() builds a new instance from the Activity the stored
 * provider returns at that moment, so no instance is shared between calls.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuAnimation_Factory implements Factory<MenuAnimation> {
    private final Provider<Activity> activityProvider;

    public MenuAnimation_Factory(Provider<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public MenuAnimation get() {
        return new MenuAnimation(activityProvider.get());
    }

    public static Factory<MenuAnimation> create(Provider<Activity> activityProvider) {
        return new MenuAnimation_Factory(activityProvider);
    }


}
