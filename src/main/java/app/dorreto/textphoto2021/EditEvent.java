package app.dorreto.textphoto2021;

/**
 * Callback for the align action; it carries no arguments.
 */
public interface EditEvent {
    void onAlignClick();
}
