/*
 * Binding for one FontHolder row. The preview image is a required view whose debounced clicks call
 * onFontSelected, and the tag and tick images are required too, so a layout missing any of the
 * three ids fails during binding. unbind nulls all three fields and removes the listener, and
 * calling it twice throws.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextFontAdapter$FontHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is rejected.
   */
  private TextFontAdapter.FontHolder target;

  /**
   * Held so unbind can detach the click listener from the preview view.
   */
  private View imgFontView;

  @UiThread
  public TextFontAdapter$FontHolder_ViewBinding(final TextFontAdapter.FontHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_font_preview, "field 'imgFont' and method 'onFontSelected'");
    target.imgFont = Utils.castView(view, R.id.img_font_preview, "field 'imgFont'", ImageView.class);
    imgFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFontSelected();
      }
    });
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextFontAdapter.FontHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFont = null;
    target.imgTag = null;
    target.imgTick = null;

    imgFontView.setOnClickListener(null);
    imgFontView = null;
  }
}
