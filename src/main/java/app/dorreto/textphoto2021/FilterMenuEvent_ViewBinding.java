/*
 * Fills FilterMenuEvent's loading bar and filter list fields from the given root view by id, and
 * sets them back to null on unbind. initViews and loadFilterList read these fields.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterMenuEvent_ViewBinding implements Unbinder {
  private FilterMenuEvent target;

  public FilterMenuEvent_ViewBinding(FilterMenuEvent target, View source) {
    this.target = target;

    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ProgressBar.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterMenuEvent target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingBar = null;
    target.rvFilter = null;
  }
}
