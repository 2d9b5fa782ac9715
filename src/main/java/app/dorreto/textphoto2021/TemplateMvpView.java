/*
 * Marker view type for the template presenter; it adds no methods.
 */
package app.dorreto.textphoto2021;

interface TemplateMvpView extends MvpView {
}
