package app.dorreto.textphoto2021;

/**
 * A pick in the more dialog. type 0 is a font, 1 a line, 2 a typography and 3 a border sticker;
 * position indexes the matching AppConstants list.
 */
public class OrnamentEvent {
    private int type;
    private int position;

    public OrnamentEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
