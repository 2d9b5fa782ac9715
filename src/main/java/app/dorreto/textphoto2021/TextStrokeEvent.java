/*
 * Connects a stroke-width seek bar in a menu view to a TextStickerListener: bindMenu injects the
 * bar, tints it white and forwards each progress change.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TextStrokeEvent {
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    private Activity activity;
    private TextStickerListener listener;

    public TextStrokeEvent(Activity activity, TextStickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void initEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires for user drags and for programmatic progress changes alike, since the
                // fromUser flag is ignored.
                listener.onTextStrokeWidthChanged(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initView() {
        // SRC_ATOP tints thumb and track white while keeping each drawable's own alpha shape.
        seekBar.getThumb().setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable().setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    public void bindMenu(View view) {
        // Binding comes first because seekBar stays null until ButterKnife fills it, and both init
        // steps dereference it.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
    }
}
