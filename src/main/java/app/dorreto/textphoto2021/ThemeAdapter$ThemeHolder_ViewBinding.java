/*
 * Connects a ThemeAdapter.ThemeHolder to the views of one thumbnail item. The constructor finds
 * each view by id under the given root and stores it in the holder's matching field, and unbind
 * later sets those fields back to null. One instance serves one holder, so the constructor must
 * run before the holder touches any view, and unbind may run only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThemeAdapter$ThemeHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ThemeAdapter.ThemeHolder target;

  public ThemeAdapter$ThemeHolder_ViewBinding(ThemeAdapter.ThemeHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view
    // has another type, so the item layout must hold all six views.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.radiusLayout, "field 'cardView'", CardView.class);
    target.imgItemThumbTheme = Utils.findRequiredViewAsType(source, R.id.img_item_thumb_theme, "field 'imgItemThumbTheme'", ImageView.class);
    target.imgPro = Utils.findRequiredViewAsType(source, R.id.img_pro, "field 'imgPro'", ImageView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.layoutItemSelect = Utils.findRequiredViewAsType(source, R.id.layoutItemSelect, "field 'layoutItemSelect'", RelativeLayout.class);
    target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThemeAdapter.ThemeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgItemThumbTheme = null;
    target.imgPro = null;
    target.imgTick = null;
    target.layoutItemSelect = null;
    target.layout_item = null;
  }
}
