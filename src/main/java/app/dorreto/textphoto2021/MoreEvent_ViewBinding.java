/*
 * Connects a MoreEvent to its inflated layout. It finds the close button, the list and the title
 * in the given view, assigns them to the MoreEvent fields, and wires close-button taps to onClick.
 * unbind clears those fields and the click listener, and it may run only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreEvent_ViewBinding implements Unbinder {
  private MoreEvent target;

  private View imgCloseView;

  public MoreEvent_ViewBinding(final MoreEvent target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time and names the quoted field, so the layout must contain all
    // three views.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rcvListFont = Utils.findRequiredViewAsType(source, R.id.rcv_list_font, "field 'rcvListFont'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.rcvListFont = null;
    target.txtTitle = null;

    // Removing the listener drops the anonymous class's reference to target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
