/*
 * Presenter for the template view, built with the activity context. getListFragment creates new
 * fragments on each call, each with its listener already attached.
 */
package app.dorreto.textphoto2021;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TemplatePresenter extends BasePresenter<TemplateMvpView> {

  Context context;

  @Inject public TemplatePresenter(@ActivityContext Context context) {
    this.context = context;
  }

  public List<Fragment> getListFragment(ColorFragment.ColorListener colorListener,
      BackgroundFragment.BackgroundListener backgroundListener) {

    // Order matters to callers that index the list: index 0 is the background fragment and index 1
    // is the colour fragment.
    ArrayList<Fragment> listFragment = new ArrayList<>();
    BackgroundFragment backgroundFragment = new BackgroundFragment();
    backgroundFragment.setBackgroundListener(backgroundListener);
    listFragment.add(backgroundFragment);
    ColorFragment colorFragment = new ColorFragment();
    colorFragment.setColorListener(colorListener);
    listFragment.add(colorFragment);
    return listFragment;
  }
}
