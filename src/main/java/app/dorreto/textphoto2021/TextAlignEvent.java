/*
 * Tracks which of three alignment buttons is selected and tints that button. A click sets the
 * selection and reports ALIGN_LEFT, ALIGN_CENTER or ALIGN_RIGHT to the listener, while
 * setTextAlign mirrors a Layout.Alignment without calling the listener. bindMenu must run before
 * the other methods, because views stays null until it is bound.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class TextAlignEvent{

  public static final int ALIGN_LEFT = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_RIGHT = 2;

  private Activity activity;
  private TextStickerListener listener;
  @BindViews({
      R.id.btn_align_left, R.id.btn_align_center, R.id.btn_align_right
  }) List<View> views;
  /**
   * Id of the highlighted button, or -1 when none is selected; -1 matches none of the button ids,
   * so every button is reset.
   */
  private int currentItemId = -1;

  public TextAlignEvent(Activity activity, TextStickerListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  /**
   * Tints the selected button orange and resets each of the others by passing -1 to
   * ViewUtil.setFilterButton.
   */
  private void filterButton() {
    for (View view : views) {
      if (view.getId() == currentItemId) {
        ViewUtil.setFilterButton(view, ContextCompat.getColor(activity, R.color.orange));
      }
      else {
        ViewUtil.setFilterButton(view, -1);
      }
    }
  }

  public void bindMenu(View view) {
    ButterKnife.bind(this, view);
    initButtons();
  }

  public void clearSelected(){
    currentItemId = -1;
    filterButton();
  }
  public void initButtons() {
    Typeface typeface =
        Typeface.createFromAsset(activity.getAssets(), "r0c0i - Linotte Regular.ttf");
    for (View view : views) {
      ViewUtil.setTypeface(view, typeface);
    }
  }

  @OnClick({
      R.id.btn_align_left, R.id.btn_align_center, R.id.btn_align_right
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_align_left:
        currentItemId = R.id.btn_align_left;
        listener.onTextAlignChanged(ALIGN_LEFT);
        break;
      case R.id.btn_align_center:
        currentItemId = R.id.btn_align_center;
        listener.onTextAlignChanged(ALIGN_CENTER);
        break;
      case R.id.btn_align_right:
        currentItemId = R.id.btn_align_right;
        listener.onTextAlignChanged(ALIGN_RIGHT);
        break;
    }
    filterButton();
  }

  /**
   * Maps ALIGN_NORMAL to the left button, ALIGN_CENTER to the center button and ALIGN_OPPOSITE to
   * the right button, then updates the tint.
   */
  public void setTextAlign(Layout.Alignment type){

    switch (type) {
      case ALIGN_NORMAL:
        currentItemId = R.id.btn_align_left;
        break;
      case ALIGN_CENTER:
        currentItemId = R.id.btn_align_center;
        break;
      case ALIGN_OPPOSITE:
        currentItemId = R.id.btn_align_right;
        break;
    }
    filterButton();
  }
}
