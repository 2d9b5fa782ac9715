/*
 * Dagger module that supplies the fragment passed to its constructor wherever a Fragment is
 * injected.
 */
package app.dorreto.textphoto2021;

import androidx.fragment.app.Fragment;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of one fragment.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    Fragment provideFragment() {
        return fragment;
    }
}
