/*
 * Runs a full-screen dialog that lists fonts or one of three sticker sets in a five-column grid
 * and reports the picked entry. Each public show method sets the title, installs the adapter for
 * its list, shows the dialog and records menuType. A tap on an entry returns through itemClick,
 * which posts a sticky OrnamentEvent pairing menuType with the position, then closes the dialog.
 * The close button only cancels the dialog.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MoreEvent implements FontAdatpter.OnItemClickListener, MoreStickerAdapter.OnItemClickListener {
    @BindView(R.id.rcv_list_font)
    RecyclerView rcvListFont;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private Activity activity;
    private Dialog moreFontDialog;
    /**
     * Holds 0 for fonts, 1 for line, 2 for typo and 3 for border stickers. itemClick reads it so
     * the receiver knows which list the position indexes.
     */
    private int menuType;

    @Inject
    public MoreEvent(Activity activity) {
        this.activity = activity;
        // The content view is inflated once, with no parent, and reused by every later show call,
        // so the bound views persist between openings.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_more_event, null);
        ButterKnife.bind(this, view);
        moreFontDialog = new Dialog(activity, R.style.Theme_AppCompat_Light_NoActionBar);
        moreFontDialog.setContentView(view);
    }

    private void showListFont() {
        FontAdatpter fontAdatpter = new FontAdatpter(AppConstants.getImageFont(), activity, this);
        rcvListFont.setAdapter(fontAdatpter);
        rcvListFont.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 5);
        rcvListFont.setLayoutManager(gridLayoutManager);
        // The font list sets its type here, before the dialog is shown.
        menuType = 0;
    }

    private void showListSticker(MoreStickerAdapter moreStickerAdapter) {
        rcvListFont.setAdapter(moreStickerAdapter);
        rcvListFont.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 5);
        rcvListFont.setLayoutManager(gridLayoutManager);
    }

    @OnClick(R.id.img_close)
    void onClick() {
        moreFontDialog.cancel();
    }

    @Override
    public void itemClick(int pos) {
        OrnamentEvent ornamentEvent = new OrnamentEvent(menuType, pos);
        // Sticky posting keeps the event available to subscribers that register after it was sent.
        EventBus.getDefault().postSticky(ornamentEvent);
        moreFontDialog.cancel();
    }

    public void showMoreFont() {
        txtTitle.setText(R.string.edit_font_list);
        showListFont();
        moreFontDialog.show();
    }

    public void showMoreLineSticker() {
        txtTitle.setText(R.string.line_list);
        MoreStickerAdapter moreStickerAdapter = new MoreStickerAdapter(AppConstants.getLineSticker(), activity, this);
        showListSticker(moreStickerAdapter);
        moreFontDialog.show();
        // menuType is set after show, but it is only read on a later tap.
        menuType = 1;
    }

    public void showMoreTypoSticker() {
        txtTitle.setText(R.string.typo_list);
        MoreStickerAdapter moreStickerAdapter = new MoreStickerAdapter(AppConstants.getTypoSticker(), activity, this);
        showListSticker(moreStickerAdapter);
        moreFontDialog.show();
        menuType = 2;
    }

    public void showMoreBorderSticker() {
        txtTitle.setText(R.string.border_list);
        MoreStickerAdapter moreStickerAdapter = new MoreStickerAdapter(AppConstants.getBorderSticker(), activity, this);
        showListSticker(moreStickerAdapter);
        moreFontDialog.show();
        menuType = 3;
    }
}
