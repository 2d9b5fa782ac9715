/*
 * Drives the size slider of the text menu. bindMenu binds the seek bar from the given view, tints
 * its thumb and track white, then sends every progress change to onTextSizeChanged. Nothing
 * happens until bindMenu is called, and each later call binds again and replaces the seek bar
 * listener.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TextSizeEvent {

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    private Activity activity;
    private TextStickerListener listener;

    public TextSizeEvent(Activity activity, TextStickerListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    private void initEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                listener.onTextSizeChanged(i);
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

}
