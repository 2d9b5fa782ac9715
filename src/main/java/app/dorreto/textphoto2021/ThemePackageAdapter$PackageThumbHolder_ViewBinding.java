/*
 * Connects a ThemePackageAdapter.PackageThumbHolder to the views of one package row. The
 * constructor looks up the five views by id and stores them in the holder's fields, and unbind
 * sets them back to null. The holder configures rvItemThumbPackage right after binding, so every
 * field must be set when this constructor returns.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThemePackageAdapter$PackageThumbHolder_ViewBinding implements Unbinder {
  private ThemePackageAdapter.PackageThumbHolder target;

  public ThemePackageAdapter$PackageThumbHolder_ViewBinding(
      ThemePackageAdapter.PackageThumbHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the quoted field name, so the row
    // layout must contain all five views.
    target.img_new = Utils.findRequiredViewAsType(source, R.id.img_new, "field 'img_new'", ImageView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.rvItemThumbPackage = Utils.findRequiredViewAsType(source, R.id.rv_item_thumb_package, "field 'rvItemThumbPackage'", RecyclerView.class);
    target.txtSeemore = Utils.findRequiredViewAsType(source, R.id.txtSeemore, "field 'txtSeemore'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ThemePackageAdapter.PackageThumbHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_new = null;
    target.layoutItem = null;
    target.rvItemThumbPackage = null;
    target.txtSeemore = null;
    target.txtTitle = null;
  }
}
