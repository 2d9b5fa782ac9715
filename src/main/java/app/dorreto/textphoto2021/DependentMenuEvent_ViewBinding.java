/*
 * Connects the btn_up view inside a given root to DependentMenuEvent.buttonUpClicked through a
 * debouncing click listener, and undoes that link on unbind.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DependentMenuEvent_ViewBinding implements Unbinder {
  private DependentMenuEvent target;

  private View btnUpView;

  public DependentMenuEvent_ViewBinding(final DependentMenuEvent target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the root has no btn_up view, with a message naming the handler.
    view = Utils.findRequiredView(source, R.id.btn_up, "method 'buttonUpClicked'");
    btnUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnUpView.setOnClickListener(null);
    btnUpView = null;
  }
}
