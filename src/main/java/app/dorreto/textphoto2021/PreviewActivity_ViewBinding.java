/*
 * Binds PreviewActivity's view fields and click handler to a view tree. Each view is looked up by
 * id and cast to its field type. The four clickable ids (layoutLoading, layout_set_wp, btn_back
 * and layout_save) each get a debouncing listener that calls onViewClicked. Views used only for
 * clicks are held in this object's own fields so unbind can detach their listeners later. unbind
 * clears the target fields and listeners and works only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View layoutLoadingView;

  private View setWallpaperLayoutView;

  private View backButtonView;

  private View saveLayoutView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'imgPreview'", ImageView.class);
    // One view here serves both as a field and as a click source. The description string names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.layoutLoading, "field 'layoutLoading' and method 'onViewClicked'");
    target.layoutLoading = Utils.castView(view, R.id.layoutLoading, "field 'layoutLoading'", LinearLayout.class);
    layoutLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_set_wp, "field 'layoutSetWp' and method 'onViewClicked'");
    target.layoutSetWp = Utils.castView(view, R.id.layout_set_wp, "field 'layoutSetWp'", LinearLayout.class);
    setWallpaperLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rdSaveFullHd = Utils.findRequiredViewAsType(source, R.id.rb_save_fullhd, "field 'rdSaveFullHd'", RadioButton.class);
    target.rdSaveHd = Utils.findRequiredViewAsType(source, R.id.rb_save_hd, "field 'rdSaveHd'", RadioButton.class);
    target.rdSaveHq = Utils.findRequiredViewAsType(source, R.id.rb_save_hq, "field 'rdSaveHq'", RadioButton.class);
    target.rdSaveSd = Utils.findRequiredViewAsType(source, R.id.rb_save_sd, "field 'rdSaveSd'", RadioButton.class);
    target.txtPreview = Utils.findRequiredViewAsType(source, R.id.txt_preview, "field 'txtPreview'", TextView.class);
    target.txtSetWp = Utils.findRequiredViewAsType(source, R.id.txt_set_wp, "field 'txtSetWp'", TextView.class);
    // btn_back and layout_save have no field in the activity, so their views are kept only here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save, "method 'onViewClicked'");
    saveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching views that are
    // already released.
    this.target = null;

    target.imgPreview = null;
    target.layoutLoading = null;
    target.layoutSetWp = null;
    target.rdSaveFullHd = null;
    target.rdSaveHd = null;
    target.rdSaveHq = null;
    target.rdSaveSd = null;
    target.txtPreview = null;
    target.txtSetWp = null;

    layoutLoadingView.setOnClickListener(null);
    layoutLoadingView = null;
    setWallpaperLayoutView.setOnClickListener(null);
    setWallpaperLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
  }
}
