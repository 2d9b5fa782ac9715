package app.dorreto.textphoto2021;

/**
 * One font preview: the drawable shown in the font lists and whether it carries the "new" tag.
 * Its position in AppConstants.getImageFont() is the index into the font path tables.
 */
public class FontText {
    private int image;
    private boolean isNew;

    public FontText(int image, boolean isNew) {
        this.image = image;
        this.isNew = isNew;
    }

    public int getImage() {
        return image;
    }

    public boolean isNew() {
        return isNew;
    }
}
