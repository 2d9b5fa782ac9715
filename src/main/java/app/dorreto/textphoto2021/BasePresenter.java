package app.dorreto.textphoto2021;

/**
 * Holds the attached view between attachView and detachView.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    /**
     * Null when no view is attached.
     */
    public V getMvpView() {
        return mvpView;
    }
}
