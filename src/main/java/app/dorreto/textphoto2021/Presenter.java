/*
 * Contract for a presenter tied to a view type: attachView links the view and detachView releases
 * it.
 */
package app.dorreto.textphoto2021;

public interface Presenter<V extends MvpView> {
    void attachView(V view);

    void detachView();

}
