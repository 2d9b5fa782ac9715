/*
 * Connects BackgroundFragment's annotated fields to the views in its inflated layout and wires the
 * five category headers to onViewClicked. The constructor looks up each view by id and throws if
 * one is missing or of the wrong type. unbind later nulls those fields and detaches the header
 * listeners, and it may run only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BackgroundFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private BackgroundFragment target;

  /**
   * The header views are kept so unbind can remove the click listeners they hold.
   */
  private View lifeStyleLayoutView;
  private View lightLayoutView;
  private View loveLayoutView;
  private View macroLayoutView;
  private View natureLayoutView;

  public BackgroundFragment_ViewBinding(final BackgroundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted text names the field in that message.
    target.icCheckLifeStyle = Utils.findRequiredViewAsType(source, R.id.ic_check_life_style, "field 'icCheckLifeStyle'", ImageView.class);
    target.icCheckLight = Utils.findRequiredViewAsType(source, R.id.ic_check_light, "field 'icCheckLight'", ImageView.class);
    target.icCheckLove = Utils.findRequiredViewAsType(source, R.id.ic_check_love, "field 'icCheckLove'", ImageView.class);
    target.icCheckMacro = Utils.findRequiredViewAsType(source, R.id.ic_check_macro, "field 'icCheckMacro'", ImageView.class);
    target.icCheckNature = Utils.findRequiredViewAsType(source, R.id.ic_check_nature, "field 'icCheckNature'", ImageView.class);
    // Each header is both a field and a click source. It is looked up once as a plain View, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_life_style, "field 'layoutLifeStyle' and method 'onViewClicked'");
    target.layoutLifeStyle = Utils.castView(view, R.id.layout_life_style, "field 'layoutLifeStyle'", RelativeLayout.class);
    lifeStyleLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not toggle a grid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_light, "field 'layoutLight' and method 'onViewClicked'");
    target.layoutLight = Utils.castView(view, R.id.layout_light, "field 'layoutLight'", RelativeLayout.class);
    lightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_love, "field 'layoutLove' and method 'onViewClicked'");
    target.layoutLove = Utils.castView(view, R.id.layout_love, "field 'layoutLove'", RelativeLayout.class);
    loveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_macro, "field 'layoutMacro' and method 'onViewClicked'");
    target.layoutMacro = Utils.castView(view, R.id.layout_macro, "field 'layoutMacro'", RelativeLayout.class);
    macroLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nature, "field 'layoutNature' and method 'onViewClicked'");
    target.layoutNature = Utils.castView(view, R.id.layout_nature, "field 'layoutNature'", RelativeLayout.class);
    natureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The grids and titles have no listeners, so a typed lookup is enough.
    target.rcvLifeStyle = Utils.findRequiredViewAsType(source, R.id.rcv_life_style, "field 'rcvLifeStyle'", RecyclerView.class);
    target.rcvLight = Utils.findRequiredViewAsType(source, R.id.rcv_light, "field 'rcvLight'", RecyclerView.class);
    target.rcvLove = Utils.findRequiredViewAsType(source, R.id.rcv_love, "field 'rcvLove'", RecyclerView.class);
    target.rcvMacro = Utils.findRequiredViewAsType(source, R.id.rcv_macro, "field 'rcvMacro'", RecyclerView.class);
    target.rcvNature = Utils.findRequiredViewAsType(source, R.id.rcv_nature, "field 'rcvNature'", RecyclerView.class);
    target.txtLifeStyle = Utils.findRequiredViewAsType(source, R.id.txt_life_style, "field 'txtLifeStyle'", TextView.class);
    target.txtLight = Utils.findRequiredViewAsType(source, R.id.txt_light, "field 'txtLight'", TextView.class);
    target.txtLove = Utils.findRequiredViewAsType(source, R.id.txt_love, "field 'txtLove'", TextView.class);
    target.txtMacro = Utils.findRequiredViewAsType(source, R.id.txt_macro, "field 'txtMacro'", TextView.class);
    target.txtNature = Utils.findRequiredViewAsType(source, R.id.txt_nature, "field 'txtNature'", TextView.class);
  }

  /**
   * Once this runs, the fragment's view fields are null, so no code that touches them may run
   * afterwards.
   */
  @Override
  public void unbind() {
    BackgroundFragment target = this.target;
    // A second call fails here instead of reaching the header views below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCheckLifeStyle = null;
    target.icCheckLight = null;
    target.icCheckLove = null;
    target.icCheckMacro = null;
    target.icCheckNature = null;
    target.layoutLifeStyle = null;
    target.layoutLight = null;
    target.layoutLove = null;
    target.layoutMacro = null;
    target.layoutNature = null;
    target.rcvLifeStyle = null;
    target.rcvLight = null;
    target.rcvLove = null;
    target.rcvMacro = null;
    target.rcvNature = null;
    target.txtLifeStyle = null;
    target.txtLight = null;
    target.txtLove = null;
    target.txtMacro = null;
    target.txtNature = null;

    // Removing the listeners drops the anonymous classes' references to the fragment from the view
    // tree.
    lifeStyleLayoutView.setOnClickListener(null);
    lifeStyleLayoutView = null;
    lightLayoutView.setOnClickListener(null);
    lightLayoutView = null;
    loveLayoutView.setOnClickListener(null);
    loveLayoutView = null;
    macroLayoutView.setOnClickListener(null);
    macroLayoutView = null;
    natureLayoutView.setOnClickListener(null);
    natureLayoutView = null;
  }
}
