/*
 * Binds a LineHolder to its item view. The constructor looks up the required sticker image view,
 * stores it in the holder's imgSticker field, and sends its clicks through a debouncing listener
 * to onStickerSelected. unbind removes those links.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LineAdapter$LineHolder_ViewBinding implements Unbinder {
    private LineAdapter.LineHolder target;

    private View imgStickerView;

    public LineAdapter$LineHolder_ViewBinding(final LineAdapter.LineHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_sticker, "field 'imgSticker' and method 'onStickerSelected'");
        target.imgSticker = Utils.castView(view, R.id.img_sticker, "field 'imgSticker'", ImageView.class);
        imgStickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStickerSelected();
            }
        });
    }

    @Override
    public void unbind() {
        LineAdapter.LineHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSticker = null;

        imgStickerView.setOnClickListener(null);
        imgStickerView = null;
    }
}
