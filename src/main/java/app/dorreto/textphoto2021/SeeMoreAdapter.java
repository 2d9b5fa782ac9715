/*
 * Feeds a grid of background thumbnails and tracks a single selection. Each bound row is resized
 * to a square based on the screen width. It then shows either a solid color or an asset image
 * loaded by Glide, plus a tick overlay when its position equals positionSelect. Tapping a row
 * toggles that selection, reports it to the OnListenItemThumb listener, and redraws all rows so at
 * most one tick shows.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SeeMoreAdapter extends RecyclerView.Adapter<SeeMoreAdapter.SeemoreViewHolder> {

    private ArrayList<TemplateItem> list;
    private boolean purchased;
    /**
     * Selected position, or -1 for none; only one row can be selected at a time.
     */
    private int positionSelect = -1;
    /**
     * Must be set through setOnListenItemThumb before any row is tapped, because the click handler
     * calls it directly.
     */
    private OnListenItemThumb onListenItemThumb;
    private Context context;

    public SeeMoreAdapter(Context context, ArrayList<TemplateItem> list) {
        this.list = list;
        this.context = context;
        purchased = AppPreference.getInstance(context).getStatePro();
    }

    public interface OnListenItemThumb {
        void onClickItemThumb(boolean isClicked, int position);

        void onUnClickItemThumb();
    }

    public void setOnListenItemThumb(OnListenItemThumb onListenItemThumb) {
        this.onListenItemThumb = onListenItemThumb;
    }

    @Override
    public SeemoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb_themes, parent, false);
        return new SeemoreViewHolder(view);
    }

    /**
     * Makes the row a square whose side is five sixteenths of the screen width; for example, a
     * 1080 px display gives 1080 / 16 = 67 by integer division, and 67 * 5 = 335 px for both
     * sides. The context must be an Activity and the row's layout params must be FrameLayout
     * params, or the casts throw ClassCastException.
     */
    private void resizeItem(Context context, RelativeLayout relativeLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        relativeParams.width = (displayWidth / 16) * 5;
        relativeParams.height = relativeParams.width;
        relativeLayout.setLayoutParams(relativeParams);
    }

    @Override
    public void onBindViewHolder(SeemoreViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SeemoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_thumb_theme)
        ImageView imgItemThumbTheme;
        @BindView(R.id.img_pro)
        ImageView imgPro;
        @BindView(R.id.img_tick)
        ImageView imgTick;
        @BindView(R.id.layoutItemSelect)
        RelativeLayout layoutItemSelect;
        @BindView(R.id.radiusLayout)
        CardView cardView;
        @BindView(R.id.layout_item)
        RelativeLayout layout_item;

        public SeemoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(int position) {
            TemplateItem templateItem = list.get(position);
            resizeItem(context, layout_item);
            // An empty path marks a color item: getPathColor holds a color resource id that is
            // resolved and painted.
            if (templateItem.getPath().equals("")) {
                int color = templateItem.getPathColor();
                String convertColor = Integer.toHexString(context.getResources().getColor(color));
                // toHexString gives "ffffffff" for opaque white, which gets the bg_item_white
                // drawable, replacing the plain background color set just before.
                if (convertColor.equals("ffffffff")) {
                    imgItemThumbTheme.setBackgroundColor(context.getResources().getColor(color));
                    imgItemThumbTheme.setBackground(context.getResources().getDrawable(R.drawable.bg_item_white));
                } else {
                    imgItemThumbTheme.setBackgroundColor(context.getResources().getColor(color));
                }
                cardView.setRadius(AppUtils.dpToPx(4));
            } else {
                imgPro.setVisibility(View.GONE);
                cardView.setRadius(AppUtils.dpToPx(4));
                Glide.with(context).load(Uri.parse("file:///android_asset/" + templateItem.getPath())).into(imgItemThumbTheme);
            }
            // Rows are recycled, so both overlays are set explicitly either way to clear state
            // left over from another position.
            if (positionSelect == position) {
                imgTick.setVisibility(View.VISIBLE);
                layoutItemSelect.setVisibility(View.VISIBLE);
            } else {
                imgTick.setVisibility(View.GONE);
                layoutItemSelect.setVisibility(View.GONE);
            }

            // The listener captures the position from this bind; notifyDataSetChanged rebinds
            // every row, which refreshes it.
            layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected row deselects it; tapping any other row reports it
                    // first and then makes it the selection.
                    if (positionSelect == position) {
                        positionSelect = -1;
                        imgTick.setVisibility(View.GONE);
                        layoutItemSelect.setVisibility(View.GONE);
                        onListenItemThumb.onUnClickItemThumb();
                    } else {
                        onListenItemThumb.onClickItemThumb(true, position);
                        positionSelect = position;
                    }

                    // Redraws all rows so the previously ticked row loses its overlay.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
