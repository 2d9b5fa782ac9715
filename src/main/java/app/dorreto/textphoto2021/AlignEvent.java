/*
 * Sticker icon handler that ignores press and drag and, on release, calls the wrapped EditEvent's
 * onAlignClick, so the align action fires only once the finger lifts.
 */
package app.dorreto.textphoto2021;

import android.view.MotionEvent;

public class AlignEvent implements StickerIconEvent {
    EditEvent event;
    public AlignEvent(EditEvent event) {
        this.event = event;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        this.event.onAlignClick();
    }
}
