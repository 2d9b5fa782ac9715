package app.dorreto.textphoto2021;

/**
 * A saved image: its file path and its day as "yyyy/MM/dd". ImageAdapter uses an empty path for a
 * day header.
 */
public class Image {
    private String path;
    private String day;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
