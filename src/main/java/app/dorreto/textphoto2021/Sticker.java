package app.dorreto.textphoto2021;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * An item on the StickerView canvas. Its content spans (0, 0, getWidth(), getHeight()) and the
 * matrix places it on the view: translation for the place, scale and rotation for the size and
 * the angle.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private boolean selected;
    private boolean backgroundEnable;

    /**
     * Set by the editor once it has recorded this sticker's scale and centre; StickerView only
     * turns a sticker back to an angle with those values when it is true.
     */
    public boolean rotate;

    /**
     * Draws the content through getMatrix().
     */
    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    @NonNull
    public abstract Sticker setAlpha(int alpha);

    /**
     * Called by StickerView once the sticker is deleted; it is not drawn again. Subclasses drop
     * what they hold; the base holds nothing to free.
     */
    public void release() {
    }

    /**
     * Only text stickers have a text to shade, so the other stickers ignore the text effects.
     */
    @NonNull
    public Sticker setShadowLayer(float radius, float dx, float dy, int color, int type) {
        return this;
    }

    @NonNull
    public Sticker setTextNeon(float radius, float dx, float dy, int color, int type) {
        return this;
    }

    @NonNull
    public Sticker setTextSkewX(float skewX) {
        return this;
    }

    /**
     * The live placement matrix: changes to it move the sticker.
     */
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBackgroundEnable() {
        return backgroundEnable;
    }

    public void setBackgroundEnable(boolean backgroundEnable) {
        this.backgroundEnable = backgroundEnable;
    }

    /**
     * The scale of the matrix whatever its rotation. Example: scaled by 2 and turned 90 degrees,
     * MSCALE_X is 0 and MSKEW_Y is 2, giving 2.
     */
    public float getCurrentScale() {
        matrix.getValues(matrixValues);
        return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * The axis-aligned box around the placed sticker, in view coordinates.
     */
    @NonNull
    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    /**
     * Scales the placement about the view's origin, so place and size change by the same factors
     * as a view resized by scaleW and scaleH. Example: a sticker at x 100 on a 1080-wide view
     * moves to x 177.8 when the view is enlarged to 1920 (factor 1.778).
     */
    public void scaleMatrix(float scaleW, float scaleH) {
        matrix.postScale(scaleW, scaleH, 0, 0);
    }
}
