/*
 * Binds the six views of a thumbnail row to the fields of SeeMoreAdapter.SeemoreViewHolder and
 * clears them on unbind. Each lookup fails if the view id is missing from source or the view has
 * another type. Note that cardView comes from the id radiusLayout.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeeMoreAdapter$SeemoreViewHolder_ViewBinding implements Unbinder {
    private SeeMoreAdapter.SeemoreViewHolder target;

    public SeeMoreAdapter$SeemoreViewHolder_ViewBinding(
            SeeMoreAdapter.SeemoreViewHolder target,
            View source
    ) {
        // source is the row's item view, which the holder passes to ButterKnife.bind when it is
        // created.
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.radiusLayout, "field 'cardView'", CardView.class);
        target.imgItemThumbTheme = Utils.findRequiredViewAsType(source, R.id.img_item_thumb_theme, "field 'imgItemThumbTheme'", ImageView.class);
        target.imgPro = Utils.findRequiredViewAsType(source, R.id.img_pro, "field 'imgPro'", ImageView.class);
        target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
        target.layoutItemSelect = Utils.findRequiredViewAsType(source, R.id.layoutItemSelect, "field 'layoutItemSelect'", RelativeLayout.class);
        target.layout_item = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layout_item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SeeMoreAdapter.SeemoreViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.imgItemThumbTheme = null;
        target.imgPro = null;
        target.imgTick = null;
        target.layoutItemSelect = null;
        target.layout_item = null;
    }
}
