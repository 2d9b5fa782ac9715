/*
 * Assigns the `txt_day` TextView in the header row to `HeaderViewHolder.txtDay`. `unbind` clears
 * that field, and a second `unbind` throws because `target` is already null.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.HeaderViewHolder target;

  public ImageAdapter$HeaderViewHolder_ViewBinding(ImageAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txt_day, "field 'txtDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDay = null;
  }
}
