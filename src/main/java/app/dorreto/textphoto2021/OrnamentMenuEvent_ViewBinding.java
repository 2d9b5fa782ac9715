/*
 * Binds OrnamentMenuEvent to a view tree. Each of the four menu ids is looked up as a required
 * view, and its clicks are routed through a debouncing listener to onViewClicked. target.views is
 * then filled with those same four views. unbind detaches the listeners and clears the references,
 * and it can succeed only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrnamentMenuEvent_ViewBinding implements Unbinder {
  private OrnamentMenuEvent target;

  private View layoutStickerView;

  private View layoutOrnamentLineView;

  private View layoutOrnamentTypoView;

  private View layoutOrnamentBorderView;

  /**
   * Utils.findRequiredView throws when source lacks an id, so the layout must contain all four
   * buttons. The quoted text only names the binding in that error message.
   */
  public OrnamentMenuEvent_ViewBinding(final OrnamentMenuEvent target, View source) {
    this.target = target;

    layoutStickerView = Utils.findRequiredView(source, R.id.layout_sticker, "method 'onViewClicked'");
    layoutStickerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    layoutOrnamentLineView = Utils.findRequiredView(source, R.id.layout_ornament_line, "method 'onViewClicked'");
    layoutOrnamentLineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    layoutOrnamentTypoView = Utils.findRequiredView(source, R.id.layout_ornament_typo, "method 'onViewClicked'");
    layoutOrnamentTypoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    layoutOrnamentBorderView = Utils.findRequiredView(source, R.id.layout_ornament_border, "method 'onViewClicked'");
    layoutOrnamentBorderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list keeps the same order as the @BindViews annotation: sticker, line, typography,
    // border.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.layout_sticker, "field 'views'"), 
        Utils.findRequiredView(source, R.id.layout_ornament_line, "field 'views'"), 
        Utils.findRequiredView(source, R.id.layout_ornament_typo, "field 'views'"), 
        Utils.findRequiredView(source, R.id.layout_ornament_border, "field 'views'"));
  }

  @Override
  public void unbind() {
    OrnamentMenuEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call hit the
    // IllegalStateException above.
    this.target = null;

    target.views = null;

    layoutStickerView.setOnClickListener(null);
    layoutStickerView = null;
    layoutOrnamentLineView.setOnClickListener(null);
    layoutOrnamentLineView = null;
    layoutOrnamentTypoView.setOnClickListener(null);
    layoutOrnamentTypoView = null;
    layoutOrnamentBorderView.setOnClickListener(null);
    layoutOrnamentBorderView = null;
  }
}
