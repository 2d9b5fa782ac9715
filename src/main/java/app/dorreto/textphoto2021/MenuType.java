/*
 * Holds a single int menu type that is fixed at construction and read through getType.
 */
package app.dorreto.textphoto2021;

public class MenuType {
    private int type;

    public MenuType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
