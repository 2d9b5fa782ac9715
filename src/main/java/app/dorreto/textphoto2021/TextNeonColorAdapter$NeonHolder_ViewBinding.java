/*
 * Connects one neon row's views to its NeonHolder: the constructor fills imgBg and imgColor and
 * routes clicks on imgColor through a debouncing listener, and unbind undoes all of it exactly
 * once.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the ring and swatch images of one neon row. Clicking the swatch calls onNeonColorSelected.
 */
public class TextNeonColorAdapter$NeonHolder_ViewBinding implements Unbinder {
    private TextNeonColorAdapter.NeonHolder target;

    private View imgColorView;

    public TextNeonColorAdapter$NeonHolder_ViewBinding(final TextNeonColorAdapter.NeonHolder target, View source) {
        this.target = target;
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBg'", ImageView.class);
        // The swatch is looked up once as a plain View and then cast, so the same instance serves
        // as both the field and the click source. castView throws IllegalStateException if the
        // view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_color_text, "field 'imgColor' and method 'onNeonColorSelected'");
        target.imgColor = Utils.castView(view, R.id.img_color_text, "field 'imgColor'", ImageView.class);
        this.imgColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNeonColorSelected();
            }
        });
    }

    @Override
    public void unbind() {
        TextNeonColorAdapter.NeonHolder target = this.target;
        // Throws on a second unbind, since the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgBg = null;
        target.imgColor = null;
        this.imgColorView.setOnClickListener(null);
        this.imgColorView = null;
    }
}
