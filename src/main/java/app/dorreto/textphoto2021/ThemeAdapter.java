/*
 * Shows up to six theme thumbnails from one template list and tracks which one, if any, is
 * selected. Each bound item is resized to a square sized from the screen width, then filled either
 * with a solid colour or with an image that Glide loads from the app's assets. A tap toggles the
 * selection held in positionSelect, tells the OnListenItemThumb listener and redraws the list,
 * while resetBackgroundList lets a caller clear the selection from outside. The listener must be
 * set before the first tap, because the click handler calls it directly.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {

    /**
     * Adapter position of the selected thumbnail, or -1 when none is selected; the tick and the
     * overlay are shown only for the item at this position.
     */
    private int positionSelect = -1;
    private Context context;
    private List<TemplateItem> templateItemList;
    /**
     * Copied once from AppPreference at construction, so it keeps the value it had when the
     * adapter was built.
     */
    private boolean purchased;
    private ThemeAdapter.OnListenItemThumb onListenItemThumb;

    public ThemeAdapter(Context context, List<TemplateItem> templateItemList) {
        this.context = context;
        this.templateItemList = templateItemList;
        purchased = AppPreference.getInstance(context).getStatePro();
    }

    /**
     * Makes layout a square five-sixteenths of the screen width, with the integer division first:
     * a 1080-pixel screen gives 1080 / 16 = 67, times 5 = 335 pixels a side. context must be an
     * Activity and layout's params must be FrameLayout params, or a cast throws
     * ClassCastException.
     */
    private void resizeItem(Context context, RelativeLayout layout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = widthPixels / 16 * 5;
        layoutParams.height = layoutParams.width;
        layout.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        // Caps the list at six thumbnails even when templateItemList holds more; with nine items
        // only positions 0 to 5 are shown.
        return Math.min(templateItemList.size(), 6);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumb_themes, parent, false);
        return new ThemeHolder(view);
    }

    /**
     * Clears the selection and redraws only the item that had it; with nothing selected it does
     * nothing, so a second call is harmless.
     */
    public void resetBackgroundList() {
        if(positionSelect!=-1) {
            int old = positionSelect;
            positionSelect = -1;
            notifyItemChanged(old);
        }
    }

    public void setOnListenItemThumb(ThemeAdapter.OnListenItemThumb listener) {
        onListenItemThumb = listener;
    }

    /**
     * onClickItemThumb fires with the tapped position when another item becomes selected,
     * onUnClickItemThumb when the selected item is tapped again.
     */
    public interface OnListenItemThumb {
        void onClickItemThumb(boolean isSelect, int position);
        void onUnClickItemThumb();
    }
    class ThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item)
        RelativeLayout layout_item;

        @BindView(R.id.img_pro)
        ImageView imgPro;

        @BindView(R.id.img_tick)
        ImageView imgTick;

        @BindView(R.id.layoutItemSelect)
        RelativeLayout layoutItemSelect;

        @BindView(R.id.img_item_thumb_theme)
        ImageView imgItemThumbTheme;

        @BindView(R.id.radiusLayout)
        CardView cardView;

        ThemeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBind(final int position) {
            TemplateItem themeItem = templateItemList.get(position);
            resizeItem(context, layout_item);

            // An empty path marks a plain-colour item whose colour resource id comes from
            // getPathColor; any other path names a file under the assets folder.
            if (themeItem.getPath().equals("")) {
                // A recycled holder may still hold an asset thumbnail over the colour.
                Glide.with(context).clear(imgItemThumbTheme);
                //if color white
                int hex= themeItem.getPathColor();
                // toHexString gives lowercase digits with no leading zeros, so only a colour whose
                // four ARGB bytes are all ff matches the string below.
                String hexStr = Integer.toHexString(context.getResources().getColor(hex));
                if (hexStr.equals("ffffffff")) {
                    imgItemThumbTheme.setBackgroundColor(context.getResources().getColor(hex));
                    // setBackground replaces the colour just set with the bg_item_white drawable,
                    // so this branch ends showing that drawable.
                    imgItemThumbTheme.setBackground(context.getResources().getDrawable(R.drawable.bg_item_white));

                } else {
                    imgItemThumbTheme.setBackgroundColor(context.getResources().getColor(hex));
                }
                cardView.setRadius(AppUtils.dpToPx(4));

            } else {
                imgPro.setVisibility(View.GONE);
                cardView.setRadius(AppUtils.dpToPx(4));
                Glide.with(context)
                        .load(Uri.parse("file:///android_asset/" + themeItem.getPath()))
                        .into(imgItemThumbTheme);
            }
            // Both selection views are set on every bind, so a recycled holder never keeps the
            // tick of an item it showed before.
            if (positionSelect == position) {
                imgTick.setVisibility(View.VISIBLE);
                layoutItemSelect.setVisibility(View.VISIBLE);
            } else {
                imgTick.setVisibility(View.GONE);
                layoutItemSelect.setVisibility(View.GONE);
            }

            // The listener captures the position of this bind; notifyDataSetChanged below rebinds
            // every item, so each listener is replaced with a current position.
            layout_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected item clears it. Tapping another calls the listener
                    // first and records the new position only afterwards, because
                    // ThemePackageAdapter's listener calls resetBackgroundList, which would
                    // otherwise clear the new selection too.
                    if (positionSelect == position) {
                        positionSelect = -1;
                        imgTick.setVisibility(View.GONE);
                        layoutItemSelect.setVisibility(View.GONE);
                        onListenItemThumb.onUnClickItemThumb();
                    } else {
                        onListenItemThumb.onClickItemThumb(true, position);
                        positionSelect = position;
                    }
                    // Redraws all items so that the old and the new selection both update.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
