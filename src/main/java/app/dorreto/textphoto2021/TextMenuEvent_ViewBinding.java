/*
 * Wires ten text-menu buttons to a TextMenuEvent. The constructor finds each button in the source
 * view and gives it a debouncing click listener that passes the clicked view to
 * target.onViewClicked. It then fills target.views with the same ten buttons in font, color,
 * shadow, neon, align, style, opacity, size, stroke, stroke-color order. The button fields exist
 * only so unbind can detach those listeners later. Construct once per bound view and unbind at
 * most once; after that the target holds no views and the buttons hold no listeners.
 */
package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextMenuEvent_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already cleared.
     */
    private TextMenuEvent target;

    /**
     * Each button field keeps the view whose listener was set, so unbind can remove that exact
     * listener without another lookup.
     */
    private View btnFontView;

    private View btnColorView;

    private View btnShadowView;

    private View btnNeonView;

    private View btnAlignView;

    private View btnStyleView;

    private View btnOpacityView;

    private View btnSizeView;

    private View btnStrokeView;

    private View btnStrokeColorView;

    /**
     * The lookups run one after another, so if one fails partway, the buttons found before it
     * already have their listeners attached.
     */
    public TextMenuEvent_ViewBinding(final TextMenuEvent target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming method 'onViewClicked', when the
        // layout lacks the id. A layout missing any of these ten buttons fails here rather than
        // later on a click.
        view = Utils.findRequiredView(source, R.id.btn_font, "method 'onViewClicked'");
        btnFontView = view;
        // DebouncingOnClickListener ignores a click that arrives before the reset it posts after
        // the previous click has run. Two clicks handled in the same main-thread pass therefore
        // produce a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All buttons share this handler, so onViewClicked must tell them apart by the
                // clicked view.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color, "method 'onViewClicked'");
        btnColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shadow, "method 'onViewClicked'");
        btnShadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_neon, "method 'onViewClicked'");
        btnNeonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_align, "method 'onViewClicked'");
        btnAlignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_style, "method 'onViewClicked'");
        btnStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_opacity, "method 'onViewClicked'");
        btnOpacityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_size, "method 'onViewClicked'");
        btnSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroke, "method 'onViewClicked'");
        btnStrokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroke_color, "method 'onViewClicked'");
        btnStrokeColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The buttons are looked up again instead of being reused from the fields.
        // findRequiredView throws rather than returning null, so the null filtering removes
        // nothing and the list always holds ten entries, in the order written.
        target.views = Utils.listFilteringNull(
            Utils.findRequiredView(source, R.id.btn_font, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_color, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_shadow, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_neon, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_align, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_style, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_opacity, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_size, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_stroke, "field 'views'"),
            Utils.findRequiredView(source, R.id.btn_stroke_color, "field 'views'")
        );
    }

    @Override
    public void unbind() {
        TextMenuEvent target = this.target;
        // A second unbind call ends here and throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the list and every listener drops all references between the buttons, the
        // target and this binding, so none of them keeps the others alive after unbind.
        target.views = null;
        this.btnFontView.setOnClickListener(null);
        this.btnFontView = null;
        this.btnColorView.setOnClickListener(null);
        this.btnColorView = null;
        this.btnShadowView.setOnClickListener(null);
        this.btnShadowView = null;
        this.btnNeonView.setOnClickListener(null);
        this.btnNeonView = null;
        this.btnAlignView.setOnClickListener(null);
        this.btnAlignView = null;
        this.btnStyleView.setOnClickListener(null);
        this.btnStyleView = null;
        this.btnOpacityView.setOnClickListener(null);
        this.btnOpacityView = null;
        this.btnSizeView.setOnClickListener(null);
        this.btnSizeView = null;
        this.btnStrokeView.setOnClickListener(null);
        this.btnStrokeView = null;
        this.btnStrokeColorView.setOnClickListener(null);
        this.btnStrokeColorView = null;
    }
}
