/*
 * Connects a UserImageActivity to the views of its window and to its click handler. The
 * one-argument constructor uses the window's decor view as the root. The other looks up each view
 * by id, stores it in the activity's fields and sends clicks on btnBack and img_move_template to
 * onViewClicked. It keeps both clickable views itself, so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserImageActivity_ViewBinding implements Unbinder {
  private UserImageActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view after nulling btnBack.
   */
  private View btnBackView;

  private View imgMoveTemplateView;

  @UiThread
  public UserImageActivity_ViewBinding(UserImageActivity target) {
    // The decor view is the window's top view, so the content layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserImageActivity_ViewBinding(final UserImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Both listeners pass the clicked view on, and onViewClicked tells the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_move_template, "field 'img_move_template' and method 'onViewClicked'");
    target.img_move_template = Utils.castView(view, R.id.img_move_template, "field 'img_move_template'", ImageView.class);
    imgMoveTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleImage = Utils.findRequiredViewAsType(source, R.id.layout_title_image, "field 'layoutTitleImage'", RelativeLayout.class);
    target.rcvUserImage = Utils.findRequiredViewAsType(source, R.id.rcv_user_image, "field 'rcvUserImage'", RecyclerView.class);
    target.txtTitleImage = Utils.findRequiredViewAsType(source, R.id.txt_title_image, "field 'txtTitleImage'", TextView.class);
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'txtGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    UserImageActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.img_move_template = null;
    target.layoutTitleImage = null;
    target.rcvUserImage = null;
    target.txtTitleImage = null;
    target.txtGuide = null;

    // Listeners are removed after the fields are cleared, through the saved views rather than the
    // activity's fields.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    imgMoveTemplateView.setOnClickListener(null);
    imgMoveTemplateView = null;
  }
}
