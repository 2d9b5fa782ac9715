/*
 * Holds one template entry, which is a name, an asset path, a colour int and a billing flag.
 */
package app.dorreto.textphoto2021;

public class TemplateItem {

  public TemplateItem() {
  }

  public TemplateItem(String name, String path, int pathColor) {
    this.name = name;
    this.path = path;
    this.pathColor = pathColor;
    // Any path containing "pro" anywhere marks the item as billed, e.g. "bg/pro_3.png". A null
    // path throws here, and the empty constructor leaves billing false.
    if (path.contains("pro")) {
      billing = true;
    }
  }

  private String path;
  private String name;
  private int pathColor;
  private boolean billing;

  public String getName() {
    return name;
  }

  public String getPath() {
    return path;
  }

  public int getPathColor() {
    return pathColor;
  }

  public boolean isBilling() {
    return billing;
  }

  public void setBilling(boolean billing) {
    this.billing = billing;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setPathColor(int pathColor) {
    this.pathColor = pathColor;
  }

  @Override public String toString() {
    return "TemplateItem{" +
        "path='" + path + '\'' +
        ", name='" + name + '\'' +
        ", pathColor='" + pathColor + '\'' +
        '}';
  }
}
