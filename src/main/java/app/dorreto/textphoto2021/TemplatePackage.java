/*
 * Groups a named package with its list of template items; the template screen builds its list from
 * this type.
 */
package app.dorreto.textphoto2021;

import java.util.ArrayList;

public class TemplatePackage {

    public TemplatePackage() {
    }

    public TemplatePackage(String name, ArrayList<TemplateItem> listTemplateItem) {
        this.name = name;
        // The list is stored as given, not copied, so later changes to it show through
        // getListTemplateItem.
        this.listTemplateItem = listTemplateItem;
    }

    private String name;
    private ArrayList<TemplateItem> listTemplateItem;

    public ArrayList<TemplateItem> getListTemplateItem() {
        return listTemplateItem;
    }

    public String getName() {
        return name;
    }

    public void setListTemplateItem(ArrayList<TemplateItem> listTemplateItem) {
        this.listTemplateItem = listTemplateItem;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return "TemplatePackage{" +
                "name='" + name + '\'' +
                ", listPathThemes='" + listTemplateItem + '\'' +
                '}';
    }
}
