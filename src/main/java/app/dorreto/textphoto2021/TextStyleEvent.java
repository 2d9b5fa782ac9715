/*
 * Drives the three text-style buttons in a menu. A click records which button is current, reports
 * the matching STYLE_ code to the listener and re-tints the buttons so only the current one is
 * orange. setTextStyle syncs the highlight from a code without notifying the listener, and
 * clearSelected removes it. bindMenu must run before any of these so that views is filled.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class TextStyleEvent {

    public static final int STYLE_REGULAR = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    @BindViews({R.id.btn_text_regular, R.id.btn_text_bold, R.id.btn_text_italic})
    List<View> views;
    private Activity activity;
    /**
     * -1 matches no view id, so filterButton highlights nothing.
     */
    private int currentItemId = -1;
    private TextStickerListener listener;

    public TextStyleEvent(Activity activity, TextStickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void filterButton() {
        for (View view : views) {
            if (view.getId() == currentItemId) {
                ViewUtil.setFilterButton(view,
                        ContextCompat.getColor(activity, R.color.orange));
            } else {
                // -1 is passed for every button other than the current one.
                ViewUtil.setFilterButton(view, -1);
            }
        }
    }

    public void bindMenu(View view) {
        // Only injects views and click handlers; no button is highlighted until a click,
        // setTextStyle or clearSelected.
        ButterKnife.bind(this, view);
    }

    public void clearSelected() {
        currentItemId = -1;
        filterButton();
    }

    @OnClick({R.id.btn_text_bold, R.id.btn_text_italic, R.id.btn_text_regular})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_text_bold:
                currentItemId = R.id.btn_text_bold;
                listener.onTextStyleChanged(STYLE_BOLD);
                break;
            case R.id.btn_text_italic:
                currentItemId = R.id.btn_text_italic;
                listener.onTextStyleChanged(STYLE_ITALIC);
                break;
            case R.id.btn_text_regular:
                currentItemId = R.id.btn_text_regular;
                listener.onTextStyleChanged(STYLE_REGULAR);
                break;
        }
        filterButton();
    }

    /**
     * Mirrors a style into the highlight without calling the listener. An unknown code leaves
     * currentItemId unchanged but still refreshes the tints.
     */
    public void setTextStyle(int style) {
        switch (style) {
            case STYLE_REGULAR:
                currentItemId = R.id.btn_text_regular;
                break;
            case STYLE_BOLD:
                currentItemId = R.id.btn_text_bold;
                break;
            case STYLE_ITALIC:
                currentItemId = R.id.btn_text_italic;
                break;
        }
        filterButton();
    }
}
