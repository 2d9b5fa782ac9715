package app.dorreto.textphoto2021;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at one corner of the selected sticker: position 0 left-top, 1 right-top,
 * 2 left-bottom, 3 right-bottom. Touches on it go to its StickerIconEvent.
 */
public class BitmapStickerIcon {
    /**
     * Half the side used when the drawable has no intrinsic size.
     */
    private static final float DEFAULT_RADIUS = 24f;

    private Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    int getPosition() {
        return position;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /**
     * Half the larger side of the drawable: the icon is hit within this distance of its centre.
     */
    float getRadius() {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return DEFAULT_RADIUS;
        }
        return Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    /**
     * Draws the icon centred on (x, y).
     */
    void draw(Canvas canvas, float x, float y) {
        if (drawable == null) {
            return;
        }
        int radius = (int) getRadius();
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }
}
