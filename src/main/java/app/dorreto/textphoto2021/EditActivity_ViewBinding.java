/*
 * Looks up the edit screen's views by id, stores seven of them into EditActivity fields and sends
 * clicks on four others to the activity's single onClick handler; unbind reverses both. The four
 * clickable views are kept here only so unbind can detach their listeners. Binding must happen
 * after the activity's layout is in place, because every lookup is required.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditActivity_ViewBinding implements Unbinder {
  private EditActivity target;

  private View tvHomeView;

  private View layoutSaveView;

  private View layoutAddTextView;

  private View disableView;

  public EditActivity_ViewBinding(EditActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing, and the typed variants also fail if the view is not
    // of the named class.
    target.dependentMenu = Utils.findRequiredView(source, R.id.dependent_menu, "field 'dependentMenu'");
    target.imgBackgroundPhoto = Utils.findRequiredViewAsType(source, R.id.img_background_photo, "field 'imgBackgroundPhoto'", ImageView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", LinearLayout.class);
    target.menuView = Utils.findRequiredView(source, R.id.layout_option_main, "field 'menuView'");
    target.pbLoadImage = Utils.findRequiredViewAsType(source, R.id.pb_load_image, "field 'pbLoadImage'", ProgressBar.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners pass the clicked view along, so onClick must tell the buttons apart
        // from that argument.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "method 'onClick'");
    layoutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_text, "method 'onClick'");
    layoutAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_view, "method 'onClick'");
    disableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    EditActivity target = this.target;
    // Unbinding twice throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dependentMenu = null;
    target.imgBackgroundPhoto = null;
    target.imgPreview = null;
    target.layoutImage = null;
    target.menuView = null;
    target.pbLoadImage = null;
    target.stickerView = null;

    // Listeners are removed so these views no longer reach the activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    layoutSaveView.setOnClickListener(null);
    layoutSaveView = null;
    layoutAddTextView.setOnClickListener(null);
    layoutAddTextView = null;
    disableView.setOnClickListener(null);
    disableView = null;
  }
}
