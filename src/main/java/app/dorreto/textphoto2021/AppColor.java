package app.dorreto.textphoto2021;

/**
 * One entry of a colour list: a colour resource id, resolved by the adapters and the editor.
 */
public class AppColor {
    private int idColor;

    public AppColor(int idColor) {
        this.idColor = idColor;
    }

    public int getIdColor() {
        return idColor;
    }
}
