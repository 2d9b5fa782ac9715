/*
 * ButterKnife binding for TextStyleEvent. Each of the three buttons gets a click handler that
 * forwards to onViewClicked, and the same buttons are collected into views in regular, bold,
 * italic order. unbind detaches the handlers and drops every reference.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextStyleEvent_ViewBinding implements Unbinder {
  private TextStyleEvent target;

  private View regularButton;

  private View boldButton;

  private View italicButton;

  public TextStyleEvent_ViewBinding(final TextStyleEvent target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_text_regular, "method 'onViewClicked'");
    regularButton = view;
    // ButterKnife's debouncing listener suppresses a second click posted before the first has been
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text_bold, "method 'onViewClicked'");
    boldButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text_italic, "method 'onViewClicked'");
    italicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredView throws instead of returning null, so after null filtering the list still
    // holds all three buttons.
    target.views = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.btn_text_regular, "field 'views'"), Utils.findRequiredView(source, R.id.btn_text_bold, "field 'views'"), Utils.findRequiredView(source, R.id.btn_text_italic, "field 'views'"));
  }

  @Override
  public void unbind() {
    TextStyleEvent target = this.target;
    // A second unbind throws. Listeners are removed before the button fields are nulled, so the
    // buttons no longer reach the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    regularButton.setOnClickListener(null);
    regularButton = null;
    boldButton.setOnClickListener(null);
    boldButton = null;
    italicButton.setOnClickListener(null);
    italicButton = null;
  }
}
