/*
 * Fills six menu and animation fields of an EditActivity from Dagger providers, either all at once
 * through injectMembers or one at a time through the static inject methods. The providers are held
 * from construction and are asked for values only when injection runs, so each injection calls
 * them again. The fields are assigned directly, so EditActivity must expose them to this package.
 */
package app.dorreto.textphoto2021;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  /**
   * There is one provider per injected field, and whether each returns a shared or a new object
   * depends on the provider passed in.
   */
  private final Provider<BackgroundMenuEvent> backgroundMenuEventProvider;

  private final Provider<DependentMenuEvent> dependentMenuEventProvider;

  private final Provider<FilterMenuEvent> filterMenuEventProvider;

  private final Provider<MenuAnimation> menuAnimationProvider;

  private final Provider<OrnamentMenuEvent> ornamentMenuEventProvider;

  private final Provider<TextMenuEvent> textMenuEventProvider;

  public EditActivity_MembersInjector(
      Provider<BackgroundMenuEvent> backgroundMenuEventProvider,
      Provider<DependentMenuEvent> dependentMenuEventProvider,
      Provider<FilterMenuEvent> filterMenuEventProvider,
      Provider<MenuAnimation> menuAnimationProvider,
      Provider<OrnamentMenuEvent> ornamentMenuEventProvider,
      Provider<TextMenuEvent> textMenuEventProvider) {
    this.backgroundMenuEventProvider = backgroundMenuEventProvider;
    this.dependentMenuEventProvider = dependentMenuEventProvider;
    this.filterMenuEventProvider = filterMenuEventProvider;
    this.menuAnimationProvider = menuAnimationProvider;
    this.ornamentMenuEventProvider = ornamentMenuEventProvider;
    this.textMenuEventProvider = textMenuEventProvider;
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static MembersInjector<EditActivity> create(
      Provider<BackgroundMenuEvent> backgroundMenuEventProvider,
      Provider<DependentMenuEvent> dependentMenuEventProvider,
      Provider<FilterMenuEvent> filterMenuEventProvider,
      Provider<MenuAnimation> menuAnimationProvider,
      Provider<OrnamentMenuEvent> ornamentMenuEventProvider,
      Provider<TextMenuEvent> textMenuEventProvider) {
    return new EditActivity_MembersInjector(
        backgroundMenuEventProvider,
        dependentMenuEventProvider,
        filterMenuEventProvider,
        menuAnimationProvider,
        ornamentMenuEventProvider,
        textMenuEventProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Fields are set in a fixed order, so if a provider throws, the fields after it stay unset
      // while the earlier ones keep their values.
      instance.backgroundMenuEvent = backgroundMenuEventProvider.get();
      instance.dependentMenuEvent = dependentMenuEventProvider.get();
      instance.filterMenuEvent = filterMenuEventProvider.get();
      instance.menuAnimation = menuAnimationProvider.get();
      instance.ornamentMenuEvent = ornamentMenuEventProvider.get();
      instance.textMenuEvent = textMenuEventProvider.get();
    }
  }

  /**
   * Sets only backgroundMenuEvent and leaves the other five fields untouched. Unlike injectMembers
   * it has no explicit null check, so a null instance ends in a NullPointerException on the
   * assignment.
   */
  public static void injectBackgroundMenuEvent(
      EditActivity instance, Provider<BackgroundMenuEvent> backgroundMenuEventProvider) {
    instance.backgroundMenuEvent = backgroundMenuEventProvider.get();
  }

  /**
   * Like each static inject method, this touches a single field, so a caller can inject fields
   * selectively without building the injector.
   */
  public static void injectDependentMenuEvent(
      EditActivity instance, Provider<DependentMenuEvent> dependentMenuEventProvider) {
    instance.dependentMenuEvent = dependentMenuEventProvider.get();
  }

  public static void injectFilterMenuEvent(
      EditActivity instance, Provider<FilterMenuEvent> filterMenuEventProvider) {
    instance.filterMenuEvent = filterMenuEventProvider.get();
  }

  public static void injectMenuAnimation(
      EditActivity instance, Provider<MenuAnimation> menuAnimationProvider) {
    instance.menuAnimation = menuAnimationProvider.get();
  }

  public static void injectOrnamentMenuEvent(
      EditActivity instance, Provider<OrnamentMenuEvent> ornamentMenuEventProvider) {
    instance.ornamentMenuEvent = ornamentMenuEventProvider.get();
  }

  public static void injectTextMenuEvent(
      EditActivity instance, Provider<TextMenuEvent> textMenuEventProvider) {
    instance.textMenuEvent = textMenuEventProvider.get();
  }
}
