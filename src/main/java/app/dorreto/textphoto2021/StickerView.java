package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's canvas. Its children (the background ImageView) are drawn first, then the stickers
 * in the order they were added. The selected sticker gets a border and the icons at its corners.
 * Touches select, drag, zoom and rotate stickers and drive the icons; every change of selection
 * is posted sticky as a StickerEvent.
 */
public class StickerView extends FrameLayout {

    /**
     * Reports what the user did to a sticker. All calls come on the main thread.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        /**
         * A tap on a sticker: down and up without dragging.
         */
        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        /**
         * The end of a zoom and rotate, by two fingers or by the zoom icon.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        /**
         * No icon of this editor flips a sticker, so this is not called.
         */
        void onStickerFlipped(@NonNull Sticker sticker);

        /**
         * A second tap on the same sticker within the double-tap timeout.
         */
        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;

    /**
     * setTextSizeUp enlarges the text sticker by this factor, setTextSizeDown shrinks it by the
     * same, so one step up and one down give back the first size.
     */
    private static final float TEXT_SIZE_STEP = 1.02f;

    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Stickers added while the view had no size or a layout pending: onLayout places them.
     */
    private final List<Sticker> unplaced = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>(4);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * Mapped corners of a sticker: left-top, right-top, left-bottom, right-bottom, so icon
     * position p sits at (corners[2p], corners[2p + 1]).
     */
    private final float[] corners = new float[8];
    private final PointF midPoint = new PointF();
    private final int touchSlop;

    private boolean locked;
    private boolean constrained;
    private boolean drawSticker = true;
    /**
     * Border and icons of the selected sticker; off while createBitmap draws.
     */
    private boolean drawFrame = true;
    private int currentMode = MODE_NONE;
    private float downX, downY;
    private float oldDistance, oldRotation;
    private boolean moved;
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private Sticker lastClickedSticker;
    private long lastClickTime;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Adds the sticker on top, centred and shrunk to fit the view if it is larger, and selects
     * it.
     */
    public void addSticker(@NonNull Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0 && !isLayoutRequested()) {
            placeSticker(sticker);
        } else {
            // The size is not known yet (EditActivity sets new layout params just before
            // adding), so the sticker is placed once the layout has run.
            unplaced.add(sticker);
        }
        setHandlingSticker(sticker);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @NonNull
    public List<Sticker> getStickers() {
        return stickers;
    }

    /**
     * The view's own list: changes to it show on the next draw.
     */
    @NonNull
    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * A locked view ignores touches and shows no border or icons.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * When constrained, a moved or zoomed sticker is pushed back inside the view; one larger than
     * the view is kept covering it.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Turns the stickers off (false) or on for drawing, e.g. to capture the background alone.
     */
    public void setDrawSticker(boolean drawSticker) {
        this.drawSticker = drawSticker;
        invalidate();
    }

    /**
     * Enlarges the text sticker one step about its centre as its text grows.
     */
    public void setTextSizeUp(TextSticker sticker) {
        scaleAboutCentre(sticker, TEXT_SIZE_STEP);
    }

    /**
     * Shrinks the text sticker one step about its centre as its text gets smaller.
     */
    public void setTextSizeDown(TextSticker sticker) {
        scaleAboutCentre(sticker, 1 / TEXT_SIZE_STEP);
    }

    /**
     * Sets the sticker to the given angle and scale with its centre on centre. Only done once the
     * caller has recorded this sticker's scale and centre (sticker.rotate true).
     */
    public void rotateSticker(Sticker sticker, float angle, float scale, PointF centre) {
        if (sticker == null || !sticker.rotate || centre == null || scale <= 0) {
            return;
        }
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        float[] middle = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        matrix.mapPoints(middle);
        matrix.postTranslate(centre.x - middle[0], centre.y - middle[1]);
        invalidate();
    }

    /**
     * Draws the view at its current size into a new bitmap: the children, then the stickers
     * (unless setDrawSticker(false)), without the selection border and icons. The selected sticker
     * is drawn as unselected, so a text background shows as it will in the picture.
     */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Sticker selected = handlingSticker;
        if (selected != null) {
            selected.setSelected(false);
        }
        drawFrame = false;
        try {
            draw(canvas);
        } finally {
            drawFrame = true;
            if (selected != null && selected == handlingSticker) {
                selected.setSelected(true);
            }
        }
        return bitmap;
    }

    /**
     * Writes createBitmap() to file as a JPEG at quality 100 and returns the file's path, or null
     * when the view has no size, memory runs out or the file cannot be written. Nothing here needs
     * the context.
     */
    @Nullable
    public String save(Context context, File file) {
        if (file == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = createBitmap();
        } catch (IllegalArgumentException | OutOfMemoryError e) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!unplaced.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            for (Sticker sticker : unplaced) {
                placeSticker(sticker);
            }
            unplaced.clear();
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawSticker) {
            drawStickers(canvas);
        }
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked && drawFrame) {
            getCorners(handlingSticker);
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int position = icon.getPosition();
                if (position >= 0 && position < 4) {
                    icon.draw(canvas, corners[2 * position], corners[2 * position + 1]);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && currentMode != MODE_ICON && event.getPointerCount() >= 2) {
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER) {
                    notifyZoomFinished();
                }
                currentMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                currentMode = MODE_NONE;
                currentIcon = null;
                break;
        }
        return true;
    }

    /**
     * An icon of the selected sticker wins over the stickers; otherwise the topmost sticker whose
     * mapped bound holds the point is selected, and a touch on empty space deselects.
     */
    private void onTouchDown(MotionEvent event) {
        currentMode = MODE_DRAG;
        moved = false;
        downX = event.getX();
        downY = event.getY();
        currentIcon = findTouchedIcon(downX, downY);
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            // The zoom icon scales and turns about the sticker's centre, relative to this touch.
            getCorners(handlingSticker);
            midPoint.set((corners[0] + corners[6]) / 2, (corners[1] + corners[7]) / 2);
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionDown(this, event);
            }
        } else {
            Sticker touched = findTouchedSticker(downX, downY);
            setHandlingSticker(touched);
            if (touched != null) {
                downMatrix.set(touched.getMatrix());
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(touched);
                }
            }
        }
        invalidate();
    }

    private void onTouchMove(MotionEvent event) {
        switch (currentMode) {
            case MODE_DRAG:
                if (handlingSticker == null) {
                    break;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Within the touch slop the finger has not moved yet, so a tap stays a tap.
                if (!moved && distance(0, 0, dx, dy) < touchSlop) {
                    break;
                }
                moved = true;
                moveMatrix.set(downMatrix);
                moveMatrix.postTranslate(dx, dy);
                handlingSticker.getMatrix().set(moveMatrix);
                if (constrained) {
                    constrainSticker(handlingSticker);
                }
                break;
            case MODE_ZOOM_WITH_TWO_FINGER:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    zoomAndRotate(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                }
                break;
            case MODE_ICON:
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                break;
        }
    }

    private void onTouchUp(MotionEvent event) {
        if (currentMode == MODE_ICON && currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionUp(this, event);
        }
        Sticker sticker = handlingSticker;
        if (currentMode == MODE_DRAG && sticker != null) {
            if (moved) {
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerDragFinished(sticker);
                }
            } else {
                // The second tap counts from its own down to the first tap's up.
                boolean doubleTap = sticker == lastClickedSticker
                        && event.getDownTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
                lastClickedSticker = doubleTap ? null : sticker;
                lastClickTime = event.getEventTime();
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(sticker);
                    if (doubleTap) {
                        onStickerOperationListener.onStickerDoubleTapped(sticker);
                    }
                }
            }
        }
        currentMode = MODE_NONE;
        currentIcon = null;
        invalidate();
    }

    /**
     * Called by ZoomIconEvent while its icon is dragged: the sticker is scaled by the finger's
     * distance from the sticker's centre and turned by its angle, both against the down touch.
     */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) {
            return;
        }
        zoomAndRotate(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
        invalidate();
    }

    void notifyZoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    /**
     * Called by DeleteIconEvent: removes the selected sticker, leaving nothing selected.
     */
    void removeCurrentSticker() {
        Sticker sticker = handlingSticker;
        if (sticker == null) {
            return;
        }
        stickers.remove(sticker);
        unplaced.remove(sticker);
        setHandlingSticker(null);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        sticker.release();
        invalidate();
    }

    /**
     * Applies the scale newDistance / oldDistance and the turn newRotation - oldRotation about
     * midPoint to the matrix the sticker had at the down touch.
     */
    private void zoomAndRotate(float newDistance, float newRotation) {
        if (oldDistance <= 0 || newDistance <= 0) {
            return;
        }
        float scale = newDistance / oldDistance;
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.getMatrix().set(moveMatrix);
        if (constrained) {
            constrainSticker(handlingSticker);
        }
    }

    private void setHandlingSticker(Sticker sticker) {
        if (sticker == handlingSticker) {
            return;
        }
        if (handlingSticker != null) {
            handlingSticker.setSelected(false);
        }
        handlingSticker = sticker;
        if (sticker != null) {
            sticker.setSelected(true);
        }
        EventBus.getDefault().postSticky(new StickerEvent(sticker != null));
    }

    private BitmapStickerIcon findTouchedIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        getCorners(handlingSticker);
        // The last icon is drawn on top, so it is looked at first.
        for (int i = icons.size() - 1; i >= 0; i--) {
            BitmapStickerIcon icon = icons.get(i);
            int position = icon.getPosition();
            if (position < 0 || position > 3) {
                continue;
            }
            if (distance(corners[2 * position], corners[2 * position + 1], x, y) <= icon.getRadius()) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findTouchedSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getMappedBound().contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void getCorners(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        corners[0] = 0;
        corners[1] = 0;
        corners[2] = width;
        corners[3] = 0;
        corners[4] = 0;
        corners[5] = height;
        corners[6] = width;
        corners[7] = height;
        sticker.getMatrix().mapPoints(corners);
    }

    private void placeSticker(Sticker sticker) {
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
    }

    private void scaleAboutCentre(Sticker sticker, float scale) {
        // A deleted sticker is no longer on the view and has released its drawable.
        if (sticker == null || !stickers.contains(sticker)) {
            return;
        }
        RectF bound = sticker.getMappedBound();
        sticker.getMatrix().postScale(scale, scale, bound.centerX(), bound.centerY());
        if (constrained) {
            constrainSticker(sticker);
        }
        invalidate();
    }

    /**
     * Moves the sticker by the least amount that brings its bound inside the view, or, for a
     * bound wider or taller than the view, makes it cover the view on that axis. Example: on a
     * 300-wide view a bound from -20 to 180 moves right by 20, and one from -400 to 200, wider
     * than the view, moves right by 100 so that its right edge reaches 300.
     */
    private void constrainSticker(Sticker sticker) {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        RectF bound = sticker.getMappedBound();
        float dx = 0;
        float dy = 0;
        if (bound.left < 0 && bound.right < width) {
            dx = Math.min(-bound.left, width - bound.right);
        } else if (bound.right > width && bound.left > 0) {
            dx = -Math.min(bound.right - width, bound.left);
        }
        if (bound.top < 0 && bound.bottom < height) {
            dy = Math.min(-bound.top, height - bound.bottom);
        } else if (bound.bottom > height && bound.top > 0) {
            dy = -Math.min(bound.bottom - height, bound.top);
        }
        sticker.getMatrix().postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Angle in degrees of the line from (x1, y1) to (x2, y2).
     */
    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
