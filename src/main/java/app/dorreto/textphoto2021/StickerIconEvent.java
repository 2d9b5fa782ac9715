package app.dorreto.textphoto2021;

import android.view.MotionEvent;

/**
 * What a sticker icon does. StickerView passes it the touches that start on the icon, from down
 * to up; the sticker they act on is stickerView.getCurrentSticker().
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
