package app.dorreto.textphoto2021;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new MenuAnimation from whatever activity the provider
 * returns at that moment.
 */
public final class MenuAnimation_Factory implements Factory<MenuAnimation> {
    private final Provider<Activity> paramActivityProvider;

    public MenuAnimation_Factory(Provider<Activity> paramActivityProvider) {

        this.paramActivityProvider = paramActivityProvider;
    }

    @Override
    public MenuAnimation get() {
        return new MenuAnimation(paramActivityProvider.get());
    }

    public static Factory<MenuAnimation> create(Provider<Activity> paramActivityProvider) {
        return new MenuAnimation_Factory(paramActivityProvider);
    }


}
