/*
 * Dagger subcomponent with fragment scope, built from FragmentModule, that injects
 * BackgroundFragment, HomeFragment and ColorFragment.
 */
package app.dorreto.textphoto2021;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {
    FragmentModule.class
})
public interface FragmentComponent {
  // Fragments
  void inject(BackgroundFragment backgroundFragment);
  void inject(HomeFragment homeFragment);
  void inject(ColorFragment colorFragment);


}
