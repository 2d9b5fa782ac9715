/*
 * Connects TextAlignEvent to its three alignment buttons under a root view. Each button gets a
 * debouncing click listener that calls onViewClicked, and the same three views fill the views list
 * in left, center, right order. unbind clears the list and detaches the listeners.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextAlignEvent_ViewBinding implements Unbinder {
  private TextAlignEvent target;

  private View alignLeftView;
  private View alignCenterView;
  private View alignRightView;

  public TextAlignEvent_ViewBinding(final TextAlignEvent target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_align_left, "method 'onViewClicked'");
    alignLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_align_center, "method 'onViewClicked'");
    alignCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_align_right, "method 'onViewClicked'");
    alignRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // listFilteringNull drops null entries, but findRequiredView already throws on a missing id,
    // so the list holds all three buttons.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.btn_align_left, "field 'views'"),
        Utils.findRequiredView(source, R.id.btn_align_center, "field 'views'"),
        Utils.findRequiredView(source, R.id.btn_align_right, "field 'views'")
    );
  }

  @Override
  public void unbind() {
    TextAlignEvent target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    alignLeftView.setOnClickListener(null);
    alignLeftView = null;
    alignCenterView.setOnClickListener(null);
    alignCenterView = null;
    alignRightView.setOnClickListener(null);
    alignRightView = null;
  }
}
