/*
 * Two callbacks that BackgroundMenuEvent fires for the library and template entries.
 */
package app.dorreto.textphoto2021;

public interface BackgroundListener {
    void onLibrarySelected();

    void onTemplateSelected();
}
