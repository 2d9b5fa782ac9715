/*
 * Connects a TypographyAdapter.LineHolder to its sticker image and routes taps on that image to
 * the holder's onStickerSelected. The constructor stores the found view in imgSticker and keeps
 * its own reference, so unbind can remove the click listener after clearing the holder's field.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TypographyAdapter$LineHolder_ViewBinding implements Unbinder {
  private TypographyAdapter.LineHolder target;

  private View imgStickerView;

  public TypographyAdapter$LineHolder_ViewBinding(final TypographyAdapter.LineHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_sticker, "field 'imgSticker' and method 'onStickerSelected'");
    target.imgSticker = Utils.castView(view, R.id.img_sticker, "field 'imgSticker'", ImageView.class);
    imgStickerView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a fast double tap calls onStickerSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStickerSelected();
      }
    });
  }

  @Override
  public void unbind() {
    TypographyAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSticker = null;

    // Removing the listener drops the view's reference back to target.
    imgStickerView.setOnClickListener(null);
    imgStickerView = null;
  }
}
