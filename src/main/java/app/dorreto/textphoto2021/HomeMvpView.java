package app.dorreto.textphoto2021;

/**
 * View contract for the home screen, receiving a remote result string.
 */
public interface HomeMvpView extends MvpView {
    void updateUIByRemote(String resultRemote);
}
