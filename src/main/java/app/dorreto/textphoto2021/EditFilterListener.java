package app.dorreto.textphoto2021;

/**
 * Reports a filter choice: isSelected is the new state, nameFilter identifies the filter.
 */
public interface EditFilterListener {
    void onFilterSelected(boolean isSelected, String nameFilter);
}
