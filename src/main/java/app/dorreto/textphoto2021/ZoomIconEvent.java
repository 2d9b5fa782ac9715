package app.dorreto.textphoto2021;

import android.view.MotionEvent;

/**
 * Dragging this icon scales and rotates the current sticker around its centre, following the
 * finger's distance and angle from that centre.
 */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.notifyZoomFinished();
    }
}
