/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.dorreto.textphoto2021;

public interface MvpView {
}
