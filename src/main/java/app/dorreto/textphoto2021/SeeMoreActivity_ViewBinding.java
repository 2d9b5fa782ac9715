/*
 * Wires SeeMoreActivity's views to their layout ids and routes clicks on layout_next and btnBack
 * to onViewClicked. The constructor looks up each view under source, assigns the activity's
 * fields, and keeps the two clickable views so unbind can detach their listeners. unbind nulls
 * every field and listener and may run only once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;

public class SeeMoreActivity_ViewBinding implements Unbinder {
    private SeeMoreActivity target;

    /**
     * Kept only so unbind can remove the click listeners; btnBack has no field on the activity.
     */
    private View viewLayoutNext;
    private View viewBtnBack;

    public SeeMoreActivity_ViewBinding(SeeMoreActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SeeMoreActivity_ViewBinding(final SeeMoreActivity target, View source) {
        this.target = target;

        View view;
        // layout_next serves both as the layoutNext field and as a click source, so it is fetched
        // once untyped and then cast.
        view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
        target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
        viewLayoutNext = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid
        // repeated taps do not each run onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
        target.shadowNext = Utils.findRequiredViewAsType(source, R.id.shadow_next, "field 'shadowNext'", ShadowLayout.class);
        target.titleTemplate = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'titleTemplate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SeeMoreActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNext = null;
        target.rvTemplate = null;
        target.shadowNext = null;
        target.titleTemplate = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        viewLayoutNext.setOnClickListener(null);
        viewLayoutNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
