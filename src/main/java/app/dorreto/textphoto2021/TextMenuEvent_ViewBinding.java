package app.dorreto.textphoto2021;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the ten TextMenuEvent buttons to the single onViewClicked handler and collects them
 * into target.views. unbind undoes both.
 */
public class TextMenuEvent_ViewBinding implements Unbinder {
    private TextMenuEvent target;

    /**
     * Each button is kept in its own field so that unbind can remove exactly the listener that was
     * attached to it.
     */
    private View view7f09006a;

    private View view7f090067;

    private View view7f09006e;

    private View view7f09006c;

    private View view7f090062;

    private View view7f090072;

    private View view7f09006d;

    private View view7f09006f;

    private View view7f090070;

    private View view7f090071;

    public TextMenuEvent_ViewBinding(final TextMenuEvent target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent from source, so
        // the layout must contain all ten buttons.
        view = Utils.findRequiredView(source, R.id.btn_font, "method 'onViewClicked'");
        view7f09006a = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All buttons share this handler, so onViewClicked must tell them apart by p0, the
                // clicked view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_color, "method 'onViewClicked'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shadow, "method 'onViewClicked'");
        view7f09006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_neon, "method 'onViewClicked'");
        view7f09006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_align, "method 'onViewClicked'");
        view7f090062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_style, "method 'onViewClicked'");
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_opacity, "method 'onViewClicked'");
        view7f09006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_size, "method 'onViewClicked'");
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroke, "method 'onViewClicked'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stroke_color, "method 'onViewClicked'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list order is fixed here, from font first to stroke color last, so any index-based
        // use of views depends on it. Every lookup is required and throws rather than yielding
        // null, so listFilteringNull never drops an entry.
        target.views = Utils.listFilteringNull(new View[]{Utils.findRequiredView(source, R.id.btn_font, "field 'views'"), Utils.findRequiredView(source, R.id.btn_color, "field 'views'"), Utils.findRequiredView(source, R.id.btn_shadow, "field 'views'"), Utils.findRequiredView(source, R.id.btn_neon, "field 'views'"), Utils.findRequiredView(source, R.id.btn_align, "field 'views'"), Utils.findRequiredView(source, R.id.btn_style, "field 'views'"), Utils.findRequiredView(source, R.id.btn_opacity, "field 'views'"), Utils.findRequiredView(source, R.id.btn_size, "field 'views'"), Utils.findRequiredView(source, R.id.btn_stroke, "field 'views'"), Utils.findRequiredView(source, R.id.btn_stroke_color, "field 'views'")});
    }

    @Override
    public void unbind() {
        // Reading target once lets a second unbind fail with IllegalStateException before it
        // touches fields that are already null.
        TextMenuEvent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent. The remaining lines drop the view list
        // and detach every listener so the buttons stop holding a reference to the target.
        this.target = null;
        target.views = null;
        this.view7f09006a.setOnClickListener(null);
        this.view7f09006a = null;
        this.view7f090067.setOnClickListener(null);
        this.view7f090067 = null;
        this.view7f09006e.setOnClickListener(null);
        this.view7f09006e = null;
        this.view7f09006c.setOnClickListener(null);
        this.view7f09006c = null;
        this.view7f090062.setOnClickListener(null);
        this.view7f090062 = null;
        this.view7f090072.setOnClickListener(null);
        this.view7f090072 = null;
        this.view7f09006d.setOnClickListener(null);
        this.view7f09006d = null;
        this.view7f09006f.setOnClickListener(null);
        this.view7f09006f = null;
        this.view7f090070.setOnClickListener(null);
        this.view7f090070 = null;
        this.view7f090071.setOnClickListener(null);
        this.view7f090071 = null;
    }
}
