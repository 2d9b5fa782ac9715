/*
 * Binding for one ColorHolder row: it fills imgBg and imgColor from required view lookups and
 * sends debounced clicks on the color image to onColorChanged, and unbind reverses both. A missing
 * id fails during binding, and a second unbind throws.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextColorAdapter$ColorHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private TextColorAdapter.ColorHolder target;

  private View imgColorView;

  @UiThread
  public TextColorAdapter$ColorHolder_ViewBinding(final TextColorAdapter.ColorHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_color_text, "field 'imgColor' and method 'onColorChanged'");
    target.imgColor = Utils.castView(view, R.id.img_color_text, "field 'imgColor'", ImageView.class);
    // Kept only so unbind can remove the click listener that is set next.
    imgColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onColorChanged();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextColorAdapter.ColorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgColor = null;

    imgColorView.setOnClickListener(null);
    imgColorView = null;
  }
}
