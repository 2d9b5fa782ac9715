package app.dorreto.textphoto2021;

/**
 * One sticker of a sticker list: the drawable resource id of its image.
 */
public class StickerItem {
    private int imageSticker;

    public StickerItem(int imageSticker) {
        this.imageSticker = imageSticker;
    }

    public int getImageSticker() {
        return imageSticker;
    }
}
