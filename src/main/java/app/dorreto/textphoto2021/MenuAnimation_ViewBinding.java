/*
 * Binds a MenuAnimation to its menu root. The constructor requires the four button views, wires
 * each one to onViewClicked through a debouncing click listener, and fills target.views in text,
 * background, ornament, overlay order. unbind clears the list and the listeners.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MenuAnimation_ViewBinding implements Unbinder {
    private MenuAnimation target;

    private View layoutTextView;
    private View layoutBgView;
    private View layoutOrnamentView;
    private View layoutOverlayView;

    public MenuAnimation_ViewBinding(final MenuAnimation target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_text, "method 'onViewClicked'");
        layoutTextView = view;
        // The clicked view is passed on rather than a fixed ID, so onViewClicked branches on its
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onViewClicked'");
        layoutBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_ornament, "method 'onViewClicked'");
        layoutOrnamentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_overlay, "method 'onViewClicked'");
        layoutOverlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // findRequiredView throws when an ID is missing, so the list holds all four buttons in
        // this fixed order, which the index lookups in MenuAnimation rely on.
        target.views = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.layout_text, "field 'views'"),
                Utils.findRequiredView(source, R.id.layout_bg, "field 'views'"),
                Utils.findRequiredView(source, R.id.layout_ornament, "field 'views'"),
                Utils.findRequiredView(source, R.id.layout_overlay, "field 'views'"));
    }

    @Override
    public void unbind() {
        MenuAnimation target = this.target;
        // A second call finds target null and throws, so the bindings are released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.views = null;

        // Each listener is detached before its field is cleared, so the buttons no longer call
        // into the released target.
        layoutTextView.setOnClickListener(null);
        layoutTextView = null;
        layoutBgView.setOnClickListener(null);
        layoutBgView = null;
        layoutOrnamentView.setOnClickListener(null);
        layoutOrnamentView = null;
        layoutOverlayView.setOnClickListener(null);
        layoutOverlayView = null;
    }
}
