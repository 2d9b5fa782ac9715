package app.dorreto.textphoto2021;

/**
 * View contract for UserImagePresenter. It declares no methods of its own.
 */
public interface UserImageMvpView extends MvpView {
}
