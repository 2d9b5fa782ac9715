/*
 * Connects an ExpandHolder's five view fields to the views with matching ids in its item layout,
 * and clears them again when unbind is called.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterAdapter$ExpandHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ExpandHolder target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws and names the field when
   * the id is absent or the view is of another type. Binding fails at once rather than leaving a
   * null field.
   */
  public FilterAdapter$ExpandHolder_ViewBinding(FilterAdapter.ExpandHolder target, View source) {
    this.target = target;

    target.groupView = Utils.findRequiredViewAsType(source, R.id.group_view, "field 'groupView'", RelativeLayout.class);
    target.imgGroupView = Utils.findRequiredViewAsType(source, R.id.img_groupview, "field 'imgGroupView'", ImageView.class);
    target.layoutbg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutbg'", LinearLayout.class);
    target.listFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'listFilter'", LinearLayout.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_item_name, "field 'txtGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.ExpandHolder target = this.target;
    // A second unbind throws here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupView = null;
    target.imgGroupView = null;
    target.layoutbg = null;
    target.listFilter = null;
    target.txtGroupName = null;
  }
}
