package app.dorreto.textphoto2021;

/**
 * Posted sticky by StickerView each time its selection changes. isSelected is false once no
 * sticker is selected any more.
 */
public class StickerEvent {
    private final boolean selected;

    public StickerEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
