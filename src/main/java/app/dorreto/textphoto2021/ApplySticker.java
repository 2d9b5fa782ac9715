/*
 * Holds one Drawable, set at construction and exposed only through a getter.
 */
package app.dorreto.textphoto2021;

import android.graphics.drawable.Drawable;

public class ApplySticker {
    private Drawable drawable;

    public ApplySticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
