/*
 * Handles the two entries of the background menu, library and template, and forwards a tap on
 * either to a BackgroundListener. The views list is filled by ButterKnife's BindViews binding. So
 * initViews, which sets a regular asset font on both entries, works only after this object has
 * been bound to a view tree.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class BackgroundMenuEvent {
    private Activity activity;
    @BindViews({R.id.layout_template, R.id.layout_library})
    List<View> views;

    private BackgroundListener listener;

    @Inject
    public BackgroundMenuEvent(Activity activity) {
        this.activity = activity;
    }

    public void initViews() {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "r0c0i - Linotte Regular.ttf");
        for (View v : views) {
            ViewUtil.setTypeface(v, typeface);
        }
    }

    /**
     * Both callbacks run without a null check, so setBackgroundListener must be called before the
     * first tap.
     */
    @OnClick({R.id.layout_template, R.id.layout_library})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_library:
                listener.onLibrarySelected();
                break;
            case R.id.layout_template:
                listener.onTemplateSelected();
                break;
        }
    }

    public void setBackgroundListener(BackgroundListener listener) {
        this.listener = listener;
    }
}
