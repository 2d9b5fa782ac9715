/*
 * Drives the opacity slider of the text menu. bindMenu binds the seek bar from the given view,
 * tints its thumb and track white, and from then on sends each progress value to
 * onTextOpacityChanged. bindMenu must run before setOpacity, because seekBar stays null until it
 * does.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TextOpacityEvent {

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    private Activity activity;
    private TextStickerListener listener;

    public TextOpacityEvent(Activity activity, TextStickerListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    private void initEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is ignored, so progress set in code, including through setOpacity, also
            // reaches the listener whenever the value actually changes.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                listener.onTextOpacityChanged(i);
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

        seekBar.getThumb().setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        seekBar.getProgressDrawable().setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

    }


    public void bindMenu(View view) {
        ButterKnife.bind(this, view);
        initView();
        initEvent();

    }


    public void setOpacity(int opacity) {

        seekBar.setProgress(opacity);

    }
}
