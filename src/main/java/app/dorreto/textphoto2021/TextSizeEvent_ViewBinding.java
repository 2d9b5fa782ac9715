/*
 * Fills TextSizeEvent.seekBar from the view passed to bindMenu and nulls it in unbind. A missing
 * seek_bar id or a non-SeekBar view throws IllegalStateException, and so does a second unbind.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextSizeEvent_ViewBinding implements Unbinder {
    private TextSizeEvent target;


    public TextSizeEvent_ViewBinding(TextSizeEvent target, View source) {
        this.target = target;
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        TextSizeEvent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.seekBar = null;
    }
}
