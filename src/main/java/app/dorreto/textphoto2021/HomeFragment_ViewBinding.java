/*
 * Binds `HomeFragment`'s three entry layouts and its logo and label views into the fragment's
 * fields. Each entry layout gets a debounced click listener that calls `HomeFragment.onClick`.
 * `unbind` nulls those fields and detaches the listeners, and can run only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View layoutLibraryView;

  private View layoutYourImageView;

  private View layoutTemplateView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method this view serves and appears in the error
    // raised when the required view is missing.
    view = Utils.findRequiredView(source, R.id.layout_library, "field 'btnCamera' and method 'onClick'");
    target.btnCamera = Utils.castView(view, R.id.layout_library, "field 'btnCamera'", LinearLayout.class);
    layoutLibraryView = view;
    // `DebouncingOnClickListener` drops clicks that follow too soon after one already handled, so
    // a double tap cannot start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yourimage, "field 'btnColor' and method 'onClick'");
    target.btnColor = Utils.castView(view, R.id.layout_yourimage, "field 'btnColor'", LinearLayout.class);
    layoutYourImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_template, "field 'btnTemplate' and method 'onClick'");
    target.btnTemplate = Utils.castView(view, R.id.layout_template, "field 'btnTemplate'", LinearLayout.class);
    layoutTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have no click handler, so only the typed lookup and field assignment are needed.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtBackGround = Utils.findRequiredViewAsType(source, R.id.txt_back_ground, "field 'txtBackGround'", TextView.class);
    target.txtCreateQuote = Utils.findRequiredViewAsType(source, R.id.txt_create_quote, "field 'txtCreateQuote'", TextView.class);
    target.txtLibrary = Utils.findRequiredViewAsType(source, R.id.txt_library, "field 'txtLibrary'", TextView.class);
    target.txtYourImage = Utils.findRequiredViewAsType(source, R.id.txt_your_image, "field 'txtYourImage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared first, which makes any later `unbind`
    // throw.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCamera = null;
    target.btnColor = null;
    target.btnTemplate = null;
    target.imgLogo = null;
    target.txtBackGround = null;
    target.txtCreateQuote = null;
    target.txtLibrary = null;
    target.txtYourImage = null;

    // Listeners are removed from the saved views so they no longer refer to the fragment after
    // unbinding.
    layoutLibraryView.setOnClickListener(null);
    layoutLibraryView = null;
    layoutYourImageView.setOnClickListener(null);
    layoutYourImageView = null;
    layoutTemplateView.setOnClickListener(null);
    layoutTemplateView = null;
  }
}
