/*
 * ButterKnife binding that looks up the seek bar by id, throwing if it is missing or of the wrong
 * type, and clears it again on unbind.
 */
package app.dorreto.textphoto2021;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextStrokeEvent_ViewBinding implements Unbinder {
  private TextStrokeEvent target;

  public TextStrokeEvent_ViewBinding(TextStrokeEvent target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    TextStrokeEvent target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
  }
}
