package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EditActivity's view fields and four clickable views, all routed to the activity's single
 * onClick(View).
 */
public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View view7f090221;

  private View view7f090136;

  private View view7f09011c;

  private View view7f0900ad;

  public EditActivity_ViewBinding(EditActivity target) {
    // Looks up views in the window decor view, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, or for typed fields of another class; the quoted
    // name appears in that error.
    target.dependentMenu = Utils.findRequiredView(source, R.id.dependent_menu, "field 'dependentMenu'");
    target.imgBackgroundPhoto = Utils.findRequiredViewAsType(source, R.id.img_background_photo, "field 'imgBackgroundPhoto'", ImageView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", LinearLayout.class);
    target.menuView = Utils.findRequiredView(source, R.id.layout_option_main, "field 'menuView'");
    target.pbLoadImage = Utils.findRequiredViewAsType(source, R.id.pb_load_image, "field 'pbLoadImage'", ProgressBar.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick must tell tv_home, layout_save,
        // layout_add_text and disable_view apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "method 'onClick'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_text, "method 'onClick'");
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_view, "method 'onClick'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled; a second
    // call throws.
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dependentMenu = null;
    target.imgBackgroundPhoto = null;
    target.imgPreview = null;
    target.layoutImage = null;
    target.menuView = null;
    target.pbLoadImage = null;
    target.stickerView = null;

    // Listeners are removed so these views stop referring back to the activity.
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
