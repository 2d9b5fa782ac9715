/*
 * Callbacks that FilterAdapter sends when a thumbnail is tapped or a group opens or closes.
 */
package app.dorreto.textphoto2021;

public interface FilterListener {
    void onFilterSelected(boolean isProFilter, String filterPath);
    void updateItem(int index, int w);
}
