/*
 * Injects the UserImagePresenter field of a UserImageActivity from a Provider. injectMembers
 * rejects a null activity with a NullPointerException and asks the provider for a presenter on
 * every call; the provider decides whether that is a new or a shared instance.
 */
package app.dorreto.textphoto2021;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserImageActivity_MembersInjector implements MembersInjector<UserImageActivity> {
  private final Provider<UserImagePresenter> userImagePresenterProvider;

  public UserImageActivity_MembersInjector(
      Provider<UserImagePresenter> userImagePresenterProvider) {
    this.userImagePresenterProvider = userImagePresenterProvider;
  }

  public static MembersInjector<UserImageActivity> create(
      Provider<UserImagePresenter> userImagePresenterProvider) {
    return new UserImageActivity_MembersInjector(userImagePresenterProvider);
  }

  @Override
  public void injectMembers(UserImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userImagePresenter = userImagePresenterProvider.get();
  }

  /**
   * Static form that sets the field directly, with no null check on instance.
   */
  public static void injectUserImagePresenter(UserImageActivity instance,
      Provider<UserImagePresenter> userImagePresenterProvider) {
    instance.userImagePresenter = userImagePresenterProvider.get();
  }
}
