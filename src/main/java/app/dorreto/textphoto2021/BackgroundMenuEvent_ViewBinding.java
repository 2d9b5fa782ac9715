/*
 * Binds a BackgroundMenuEvent to a view tree. The constructor looks up both items, attaches click
 * listeners that forward to onViewClicked and fills target.views; unbind undoes all of it exactly
 * once.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the template and library items to onViewClicked and fills target.views in the order
 * template, library.
 */
public class BackgroundMenuEvent_ViewBinding implements Unbinder {
  private BackgroundMenuEvent target;

  private View layoutTemplateView;

  private View layoutLibraryView;

  public BackgroundMenuEvent_ViewBinding(final BackgroundMenuEvent target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, naming the method in its
    // message, so a layout without this item fails at bind time.
    layoutTemplateView = Utils.findRequiredView(source, R.id.layout_template, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    layoutTemplateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    layoutLibraryView = Utils.findRequiredView(source, R.id.layout_library, "method 'onViewClicked'");
    layoutLibraryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // listFilteringNull drops nulls, but required lookups never return null, so views always has
    // two entries: index 0 is template and index 1 is library.
    target.views = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.layout_template, "field 'views'"),
        Utils.findRequiredView(source, R.id.layout_library, "field 'views'"));
  }

  @Override
  public void unbind() {
    BackgroundMenuEvent target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;

    // Clearing the listeners stops the views from holding the former target.
    layoutTemplateView.setOnClickListener(null);
    layoutTemplateView = null;
    layoutLibraryView.setOnClickListener(null);
    layoutLibraryView = null;
  }
}
