/*
 * Connects a MenuStickerAdapter.MenuHolder to its item layout. The constructor finds the preview
 * image and the selection marker in the given view, stores them in the holder's fields, and sends
 * taps on the preview to the holder's onMenuItemClick. unbind undoes this once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenuStickerAdapter$MenuHolder_ViewBinding implements Unbinder {
  private MenuStickerAdapter.MenuHolder target;

  private View imgPreviewView;

  public MenuStickerAdapter$MenuHolder_ViewBinding(final MenuStickerAdapter.MenuHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks this id, so the
    // layout and the holder's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.img_preview, "field 'imgPreview' and method 'onMenuItemClick'");
    target.imgPreview = Utils.castView(view, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    imgPreviewView = view;
    // The debouncing listener filters out repeated taps in quick succession, so a burst of taps
    // selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuItemClick();
      }
    });
    target.selectView = Utils.findRequiredView(source, R.id.select_view, "field 'selectView'");
  }

  @Override
  public void unbind() {
    MenuStickerAdapter.MenuHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview = null;
    target.selectView = null;

    imgPreviewView.setOnClickListener(null);
    imgPreviewView = null;
  }
}
