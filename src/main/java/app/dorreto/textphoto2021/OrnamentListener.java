/*
 * Declares callbacks for a picked line, typo or border sticker drawable, and for a chosen ornament
 * color.
 */
package app.dorreto.textphoto2021;

import android.graphics.drawable.Drawable;

public interface OrnamentListener {
    void onLineStickerSelected(Drawable drawable);

    void onTypoStickerSelected(Drawable drawable);

    void onBorderStickerSelected(Drawable drawable);

    void onOrnamentColorChanged(int color);
}
