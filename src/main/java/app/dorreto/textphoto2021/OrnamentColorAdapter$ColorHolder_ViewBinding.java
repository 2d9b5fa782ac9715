/*
 * Connects an OrnamentColorAdapter.ColorHolder to its item layout. It finds the background ring
 * and the color swatch in the given view, assigns them to the holder, and forwards swatch taps to
 * onColorChanged. unbind nulls both fields, removes the listener and throws on a second call.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrnamentColorAdapter$ColorHolder_ViewBinding implements Unbinder {
  private OrnamentColorAdapter.ColorHolder target;

  private View imgColorView;

  public OrnamentColorAdapter$ColorHolder_ViewBinding(final OrnamentColorAdapter.ColorHolder target,
      View source) {
    this.target = target;

    View view;
    // Only the swatch takes clicks; the background ring is looked up as a plain field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_color_text, "field 'imgColor' and method 'onColorChanged'");
    target.imgColor = Utils.castView(view, R.id.img_color_text, "field 'imgColor'", ImageView.class);
    imgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onColorChanged();
      }
    });
  }

  @Override
  public void unbind() {
    OrnamentColorAdapter.ColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgColor = null;

    imgColorView.setOnClickListener(null);
    imgColorView = null;
  }
}
