/*
 * Draws one drawable on the StickerView canvas through the placement matrix it inherits. Its size
 * is the drawable's intrinsic size, and the setters return the sticker itself so calls can be
 * chained.
 */
package app.dorreto.textphoto2021;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An image sticker showing one drawable at its intrinsic size. typeSticker tells which menu it
 * came from: 0 image sticker, 1 line, 2 typography, 3 border.
 */
public class DrawableSticker extends Sticker {
    private Drawable drawable;
    private final int typeSticker;

    public DrawableSticker(Drawable drawable, int typeSticker) {
        this.drawable = drawable;
        this.typeSticker = typeSticker;
    }

    public int getTypeSticker() {
        return typeSticker;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Saving and restoring the canvas keeps this sticker's matrix from carrying over to
        // whatever is drawn after it.
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are set on every draw, so a drawable swapped in by setDrawable is drawn at its
        // own intrinsic size.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @NonNull
    @Override
    public DrawableSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @NonNull
    @Override
    public DrawableSticker setAlpha(int alpha) {
        drawable.setAlpha(alpha);
        return this;
    }
}
