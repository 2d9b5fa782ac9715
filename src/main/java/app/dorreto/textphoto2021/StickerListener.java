package app.dorreto.textphoto2021;

import android.graphics.drawable.Drawable;

/**
 * Receives picks from the sticker menu: a sticker category (its position in
 * AppConstants.getMenuSticker()) or a sticker image to add.
 */
public interface StickerListener {
    void onMenuStickerSelected(int type);

    void onStickerSelected(Drawable drawable);
}
