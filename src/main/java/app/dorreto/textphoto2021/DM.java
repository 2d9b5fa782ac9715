package app.dorreto.textphoto2021;

import android.content.Context;

/**
 * Application-wide holder created once by MyApp; it keeps the context it was given.
 */
public class DM {
    private final Context context;

    public DM(Context context) {
        this.context = context;
    }
}
