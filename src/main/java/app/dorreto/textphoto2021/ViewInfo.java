package app.dorreto.textphoto2021;

/**
 * Stored as a view's tag: the menu type of a main menu button with its resting x and width, or the
 * resting y and height of the dependent menu, so the animations can return the view there.
 */
public class ViewInfo {
    private int type;
    private float x;
    private float y;
    private float width;
    private float height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
