package app.dorreto.textphoto2021;

/**
 * One filter group as the in-app purchase list holds it. purchased is true when the group is
 * unlocked.
 */
public class GroupFilter {
    private boolean purchased;

    public GroupFilter(boolean purchased) {
        this.purchased = purchased;
    }
}
