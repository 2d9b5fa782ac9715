/*
 * Draws user text as a sticker: a background drawable at its intrinsic size, an optional
 * translucent backing rectangle, then the text laid out with StaticLayout inside textRect, all
 * transformed by the sticker matrix. Two paints are kept in step: textPaint for the fill and
 * textBorder for a stroke outline, and most styling setters write to both. Setters only change
 * paint or field state, while the layouts that draw uses are rebuilt only by resizeText. A caller
 * therefore changes text, drawable, size or style and then calls resizeText before the next draw.
 * draw paints no text until resizeText has built a layout.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class TextSticker extends Sticker {

    private final Context context;
    private final TextPaint textPaint;
    /**
     * Stroke-style twin of textPaint; its layout is drawn under the fill layout to outline the
     * glyphs while isStroke is set.
     */
    TextPaint textBorder;
    private Alignment alignment = Alignment.ALIGN_CENTER;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * Background drawable whose intrinsic width and height define the sticker's size through
     * getWidth and getHeight, so it must be non-null whenever those are called.
     */
    private Drawable drawable;
    /**
     * Bounds handed to the drawable in draw, in sticker-local coordinates before the matrix is
     * applied.
     */
    private final Rect realBounds;
    /**
     * Area the text is fitted into: resizeText wraps at its width and shrinks the font until the
     * text fits its height.
     */
    private final RectF textRect;
    /**
     * Fill layout built by resizeText; while it is null, draw skips the text entirely.
     */
    private StaticLayout staticLayout;
    private StaticLayout staticLayoutBorder;
    private String text;
    /**
     * Both limits are in pixels, already converted from sp.
     */
    private float minTextSizePixels;
    private float maxTextSizePixels;
    /**
     * Raw alpha in 0–255 as passed to setAlpha; getOpacity reports it as a percentage.
     */
    private int opacity = 255;
    private Paint borderPaint;
    private int alignmentType;
    private int color;
    private int borderColor;
    private int shadowColor;
    private int shadowType;
    private Typeface typeface;
    private int style = Typeface.NORMAL;
    private float radius,dx,dy;
    private int neonType;
    private int neonColorPosition,shadowColorPosition;
    private float skewX;
    private int typefaceType = 11;

    /**
     * Set by setBorderTextColor; while true, draw also paints staticLayoutBorder beneath the fill.
     */
    boolean isStroke;

    public TextSticker(@NonNull Context context) {
        this(context, null);
    }

    public TextSticker(@NonNull Context context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;

        if (drawable == null) {
            // Falls back to a bundled transparent background, so getWidth and getHeight, which
            // read the drawable's intrinsic size, always have something to measure.
            this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        }
        this.borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#BBFFFFFF"));
        // setAlpha replaces the alpha component given in the colour string, so the backing
        // rectangle is drawn at 128 of 255.
        borderPaint.setAlpha(128);

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textBorder = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        // Both rectangles start at the drawable's full intrinsic size; setDrawable resets them
        // later.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new RectF(0, 0, getWidth(), getHeight());

        // default text size values
        minTextSizePixels = convertSpToPx(0);
        // Default upper size is 32sp scaled by the display, e.g. 84px at a scaledDensity of 2.625;
        // resizeText starts shrinking from here.
        maxTextSizePixels = convertSpToPx(32);

        // Maps codes 1, 2 and 3 to normal, centre and opposite alignment. Here alignmentType still
        // holds its default 0, which matches no case, so alignment keeps ALIGN_CENTER.
        switch (getAlignmentType()){
            case 1:
                alignment = Alignment.ALIGN_NORMAL;
                break;
            case 2:
                alignment = Alignment.ALIGN_CENTER;
                break;
            case 3:
                alignment = Alignment.ALIGN_OPPOSITE;
                break;
        }

        textBorder.setTextSize(maxTextSizePixels);
        // The shadow fields still hold their defaults at this point, and a radius of 0 leaves the
        // paint with no visible shadow.
        textBorder.setShadowLayer(getRadius(),getDx(),getDy(),getShadowColor());
        textBorder.setTypeface(getTypeface());
        // Outline starts 1px wide in red until setStrokeWidth and setBorderTextColor change it.
        textBorder.setStyle(Paint.Style.STROKE);
        textBorder.setStrokeWidth(1);
        textBorder.setColor(Color.RED);

        textPaint.setTextSize(maxTextSizePixels);
        textPaint.setShadowLayer(getRadius(),getDx(),getDy(),getShadowColor());
        textPaint.setTypeface(getTypeface());

    }


    /**
     * Uses scaledDensity, which includes the user's font scale, so sizes follow the system text
     * setting; e.g. 32sp at 2.625 gives 84px.
     */
    private float convertSpToPx(float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The matrix from Sticker maps sticker-local coordinates onto the canvas. Each block below
        // concatenates it inside its own save/restore, so the canvas is unchanged afterwards.
        Matrix matrix = getMatrix();

        // The backing rectangle over textRect is shown only when the background option is on and
        // the sticker is not selected.
        if (isBackgroundEnable() && !isSelected()) {
            canvas.save();
            canvas.concat(matrix);
            canvas.drawRect(textRect, borderPaint);
            canvas.restore();
        }

        canvas.save();
        canvas.concat(matrix);
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.concat(matrix);
        if (staticLayout != null ) {
            // When textRect spans the whole sticker width, the text is centred in the sticker
            // height using integer halves. For example, a 200px sticker with a 90px layout gives
            // translate(0, 100 - 45) = 55. Otherwise the text is moved to textRect's corner and
            // centred within its height.
            if (textRect.width() == getWidth()) {
                canvas.translate(0, getHeight() / 2 - staticLayout.getHeight() / 2);
            } else {
                canvas.translate(textRect.left, textRect.top + textRect.height() / 2.0f - staticLayout.getHeight() / 2);
            }
            // The stroke is drawn first so the fill covers its inner half, leaving an outline
            // around each glyph.
            if (isStroke){
                staticLayoutBorder.draw(canvas);
            }
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }

    public int getAlignmentType() {
        return alignmentType;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public int getCurrentTextColor() {
        return this.color;
    }

    public int getCurrentTypeface() {
        return this.typefaceType;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public float getDx() {
        return this.dx;
    }

    public float getDy() {
        return this.dy;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }
    public int getNeonColorPosition() {
        return neonColorPosition;
    }

    public int getNeonType() {
        return neonType;
    }

    public int getOpacity() {
        // Converts the stored 0–255 alpha to a percentage with integer division: 255 gives 100,
        // and 128 gives 12800 / 255 = 50.
        return opacity * 100 / 255;
    }

    public float getRadius() {
        return this.radius;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public int getShadowColorPosition() {
        return shadowColorPosition;
    }

    public int getShadowType() {
        return this.shadowType;
    }

    public float getSkewX() {
        return this.skewX;
    }

    public String getText() {
        return text;
    }

    public Alignment getTextAlign() {
        return alignment;
    }

    /**
     * Measures with the shared textPaint and leaves it set to textSize; resizeText applies the
     * final size afterwards. ALIGN_NORMAL is used because alignment does not change the height.
     */
    protected int getTextHeightPixels(@NonNull CharSequence source, int maxWidth, float textSize) {
        textPaint.setTextSize(textSize);

        StaticLayout layout = new StaticLayout(source, textPaint, maxWidth, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        return layout.getHeight();
    }

    public int getTextStyle() {
        return this.style;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void release() {
        super.release();
        // After this, getWidth and getHeight have no drawable to read and must not be called.
        if (drawable != null) {
            drawable = null;
        }
    }

    /**
     * Fits the text into textRect by shrinking from the maximum size, cuts it with an ellipsis if
     * even the minimum is too tall, then rebuilds both layouts. Call it after changing text,
     * region, spacing or size limits.
     */
    public TextSticker resizeText() {
        final float textRectHeight = textRect.height();
        final float textRectWidth = textRect.width();

        final String text = getText();

        // Nothing to fit: any earlier layouts stay in place and draw keeps showing them.
        if (text == null || text.length() <= 0 || textRectHeight <= 0 || textRectWidth <= 0 || maxTextSizePixels <= 0) {
            return this;
        }

        float targetTextSizePixels = maxTextSizePixels;
        int targetTextHeightPixels = getTextHeightPixels(text, (int) textRectWidth, targetTextSizePixels);

        // Steps down 2px at a time, clamped at the minimum. Example: max 84 and rect height 100;
        // if 84px wraps to 150px high, 82, 80 and so on are tried until the height is at most 100
        // or the size reaches min.
        while (targetTextHeightPixels > textRectHeight && targetTextSizePixels > minTextSizePixels) {
            targetTextSizePixels = Math.max(targetTextSizePixels - 2, minTextSizePixels);
            targetTextHeightPixels = getTextHeightPixels(text, (int) textRectWidth, targetTextSizePixels);
        }

        // Still too tall at the minimum size, so the text is cut to end with an ellipsis on the
        // last line that fits.
        if (targetTextSizePixels == minTextSizePixels && targetTextHeightPixels > textRectHeight) {
            // A copy, so the measuring below leaves the shared paint alone.
            final TextPaint textPaint = new TextPaint(this.textPaint);
            textPaint.setTextSize(targetTextSizePixels);

            final StaticLayout staticLayout = new StaticLayout(text, textPaint, (int) textRectWidth, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

            if (staticLayout.getLineCount() > 0) {
                final int lastLineToShow = staticLayout.getLineForVertical((int) textRectHeight) - 1;

                // A negative index means not even the first line fits, and the text is left uncut.
                if (lastLineToShow >= 0) {
                    final int from = staticLayout.getLineStart(lastLineToShow);
                    final int to = staticLayout.getLineEnd(lastLineToShow);

                    float widthOfLastLine = staticLayout.getLineWidth(lastLineToShow);
                    final float widthOfEllipsis = textPaint.measureText(mEllipsis);

                    int end = to;

                    // trim characters until the last line plus the ellipsis fits
                    while (textRectWidth < widthOfLastLine + widthOfEllipsis) {
                        end--;
                        widthOfLastLine = textPaint.measureText(text.subSequence(from, end + 1).toString());
                    }

                    // Overwrites the stored text, so the cut is permanent. The local text still
                    // holds the full string, but the layouts below read this.text.
                    setText(text.subSequence(0, end) + mEllipsis);
                }
            }
        }

        // Both paints get the chosen size so fill and outline wrap identically.
        this.textPaint.setTextSize(targetTextSizePixels);

        this.textBorder.setTextSize(targetTextSizePixels);

        // Final layouts use the sticker's alignment and wrap at textRect's width; draw only
        // positions them.
        this.staticLayout = new StaticLayout(this.text, this.textPaint, (int) this.textRect.width(), this.alignment, lineSpacingMultiplier, lineSpacingExtra, true);

        this.staticLayoutBorder = new StaticLayout(this.text,this.textBorder, (int) this.textRect.width(), this.alignment, lineSpacingMultiplier, lineSpacingExtra, true);

        return this;
    }
    /**
     * Lays the text out at the given size in pixels, with neither the sp conversion of setTextSize
     * nor the shrink loop. Height is measured only at the maximum size, so the ellipsis branch
     * runs only when the maximum and minimum sizes are equal.
     */
    public TextSticker resizeText(float size) {
        final float textRectHeight = textRect.height();
        final float textRectWidth = textRect.width();

        final String text = getText();

        if (text == null || text.length() <= 0 || textRectHeight <= 0 || textRectWidth <= 0 || maxTextSizePixels <= 0) {
            return this;
        }

        float targetTextSizePixels = maxTextSizePixels;
        int targetTextHeightPixels = getTextHeightPixels(text, (int) textRectWidth, targetTextSizePixels);

        if (targetTextSizePixels == minTextSizePixels && targetTextHeightPixels > textRectHeight) {
            final TextPaint textPaint = new TextPaint(this.textPaint);
            textPaint.setTextSize(targetTextSizePixels);

            final StaticLayout staticLayout = new StaticLayout(text, textPaint, (int) textRectWidth, Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

            if (staticLayout.getLineCount() > 0) {
                final int lastLineToShow = staticLayout.getLineForVertical((int) textRectHeight) - 1;

                if (lastLineToShow >= 0) {
                    final int from = staticLayout.getLineStart(lastLineToShow);
                    final int to = staticLayout.getLineEnd(lastLineToShow);

                    float widthOfLastLine = staticLayout.getLineWidth(lastLineToShow);
                    final float widthOfEllipsis = textPaint.measureText(mEllipsis);

                    int end = to;

                    // trim characters until the last line plus the ellipsis fits
                    while (textRectWidth < widthOfLastLine + widthOfEllipsis) {
                        end--;
                        widthOfLastLine = textPaint.measureText(text.subSequence(from, end + 1).toString());
                    }

                    setText(text.subSequence(0, end) + mEllipsis);
                }
            }
        }

        // Overrides the maximum size that getTextHeightPixels left on textPaint.
        this.textPaint.setTextSize(size);

        this.textBorder.setTextSize(size);

        this.staticLayout = new StaticLayout(this.text, this.textPaint, (int) this.textRect.width(), this.alignment, lineSpacingMultiplier, lineSpacingExtra, true);

        this.staticLayoutBorder = new StaticLayout(this.text,this.textBorder, (int) this.textRect.width(), this.alignment, lineSpacingMultiplier, lineSpacingExtra, true);

        return this;
    }

    public void setAlignmentType(int alignmentType) {
        this.alignmentType = alignmentType;
    }

    @NonNull
    @Override
    public TextSticker setAlpha(int alpha) {
        // Keeps the raw 0–255 value for getOpacity; borderPaint for the backing rectangle is not
        // changed.
        this.opacity = alpha;
        textPaint.setAlpha(alpha);
        textBorder.setAlpha(alpha);
        return this;
    }

    public void setBorderTextColor(int color) {
        textBorder.setColor(color);
        this.borderColor = color;
        // Turns the outline on, so draw paints staticLayoutBorder from now on; resizeText must
        // have built it before the next draw.
        isStroke = true;
    }

    @NonNull
    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        // The sticker takes the new drawable's intrinsic size and the text area is reset to all of
        // it; call resizeText to re-wrap.
        this.drawable = drawable;

        realBounds.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @NonNull
    public TextSticker setDrawable(@NonNull Drawable drawable, @Nullable Rect region) {
        this.drawable = drawable;

        realBounds.set(0, 0, getWidth(), getHeight());

        // With no region the text fills the whole sticker. Otherwise it is confined to the region,
        // and draw offsets the text to the region's corner when the region's width differs from
        // the sticker's.
        if (region == null) {
            textRect.set(0, 0, getWidth(), getHeight());
        } else {
            textRect.set(region.left, region.top, region.right, region.bottom);
        }
        return this;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    @NonNull
    public TextSticker setLineSpacing(float add, float multiplier) {
        // Only read when layouts are built, so it takes effect on the next resizeText.
        this.lineSpacingMultiplier = multiplier;
        this.lineSpacingExtra = add;
        return this;
    }

    @NonNull
    public TextSticker setMaxTextSize(float size) {
        textPaint.setTextSize(convertSpToPx(size));
        textBorder.setTextSize(convertSpToPx(size));
        // Read back from the paint after sp conversion; resizeText's shrink loop starts from this
        // value.
        maxTextSizePixels = textPaint.getTextSize();
        return this;
    }

    public TextSticker setMinTextSize(float size) {
        // Lower bound for resizeText's shrinking, in pixels. The constructor's 0sp default lets
        // the loop go all the way down to 0px before ellipsizing.
        minTextSizePixels = convertSpToPx(size);
        return this;
    }
    public void setNeonColorPosition(int position) {
        neonColorPosition = position;
    }


    public void setRadius(float radius) {
        // Only stored: the paints' shadow is changed by setShadowLayer or setTextNeon, not by this
        // field.
        this.radius = radius;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }
    public void setShadowColorPosition(int position) {
        shadowColorPosition = position;
    }

    @NonNull
    @Override
    public TextSticker setShadowLayer(float radius, float dx, float dy, int color,int type) {
        // A Paint holds a single shadow layer, so this and setTextNeon overwrite each other. Only
        // the type code is kept; radius, offsets and colour are not stored in the fields the
        // getters return.
        this.shadowType = type;
        textPaint.setShadowLayer(radius,dx,dy,color);
        textBorder.setShadowLayer(radius,dx,dy,color);
        return this;
    }

    public void setSkewX(float skewX) {
        this.skewX = skewX;
    }

    @NonNull
    public TextSticker setStrokeWidth(float width) {
        textBorder.setStrokeWidth(width);
        return this;
    }


    @NonNull
    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    @NonNull
    public TextSticker setTextAlign(@NonNull Alignment alignment) {
        this.alignment = alignment;
        return this;
    }


    public TextSticker setTextColor(int color, int position) {
        // getCurrentTextColor reports the position argument stored here, while the paint gets the
        // colour itself.
        this.color = position;
        textPaint.setColor(color);
        return this;
    }

    @NonNull
    @Override
    public TextSticker setTextNeon(float radius, float dx, float dy, int color,int type) {
        this.neonType = type;
        textPaint.setShadowLayer(radius,dx,dy,color);
        textBorder.setShadowLayer(radius,dx,dy,color);
        return this;
    }
    public TextSticker setTextNeonDefault(float radius, float dx, float dy,int type) {
        this.neonType = type;
        // Same as setTextNeon, with the colour taken from the app's colordefault resource.
        textPaint.setShadowLayer(radius,dx,dy,context.getResources().getColor(R.color.colordefault));
        textBorder.setShadowLayer(radius,dx,dy,context.getResources().getColor(R.color.colordefault));
        return this;
    }

    @NonNull
    public TextSticker setTextSize( float size) {
            // Holds only until resizeText(), which resets both paints to the size its shrink loop
            // picks.
            textPaint.setTextSize(convertSpToPx(size));
            textBorder.setTextSize(convertSpToPx(size));
        return this;
    }

    @NonNull
    @Override
    public TextSticker setTextSkewX(float skewX) {
        // Applied to both paints so outline and fill stay aligned; the skewX field set by setSkewX
        // is separate.
        textPaint.setTextSkewX(skewX);
        textBorder.setTextSkewX(skewX);
        return this;
    }

    @NonNull
    public TextSticker setTextStyle(int style) {
        this.style = style;
        // Derives the styled face from the current one so the chosen family is kept, or from the
        // platform default when none is set. The border paint copies the fill's newly styled face.
        if(textPaint.getTypeface()!=null){
            textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), style));
            textBorder.setTypeface(Typeface.create(textPaint.getTypeface(), style));
        }else {
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
            textBorder.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        }
        return this;
    }

    public TextSticker setTypeface(Typeface typeface,int typefaceType) {
        this.typeface = typeface;
        this.typefaceType = typefaceType;
        // Replaces any face built by setTextStyle; the style field keeps its previous value.
        this.textPaint.setTypeface(typeface);
        this.textBorder.setTypeface(typeface);
        return this;
    }

    /**
     * Appended by resizeText when the text is cut to fit.
     */
    private static final String mEllipsis = "...";
}
