/*
 * Binds the six view fields of TemplateActivity to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  public TemplateActivity_ViewBinding(TemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an error naming the field if the id is missing or the view has the wrong
   * type, so the layout must contain all six views.
   */
  public TemplateActivity_ViewBinding(TemplateActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'btnNext'", LinearLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", RecyclerView.class);
    target.shadowNext = Utils.findRequiredViewAsType(source, R.id.shadow_next, "field 'shadowNext'", ShadowLayout.class);
    target.titleTemplate = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'titleTemplate'", TextView.class);
  }

  /**
   * Works only once, because target is cleared first and a second call then throws instead of
   * nulling the fields again.
   */
  @Override
  public void unbind() {
    TemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnNext = null;
    target.rlHeader = null;
    target.rv_template = null;
    target.shadowNext = null;
    target.titleTemplate = null;
  }
}
