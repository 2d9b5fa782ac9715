/*
 * Shows a list of stickers in a RecyclerView. Each row inflates the sticker item layout, tints its
 * image white and loads the sticker resource through Glide with both caches off. Tapping a row
 * fetches the same resource again as a Drawable and passes it to the OrnamentListener's
 * onLineStickerSelected. The holder keeps the position it was last bound to, so the click handler
 * knows which list entry it shows.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineHolder> {

    private List<StickerItem> stickers;
    private Context context;
    private OrnamentListener listener;

    public LineAdapter(Context context, OrnamentListener listener, List<StickerItem> stickers) {
        this.stickers = stickers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    class LineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_sticker)
        ImageView imgSticker;

        /**
         * Set on every onBind and read by onStickerSelected, so a recycled holder reports the
         * entry it was last bound to.
         */
        int position;

        LineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The white color filter is set once per holder and stays across later binds.
            imgSticker.setColorFilter(Color.WHITE);
        }

        void onBind(int position) {
            this.position = position;

            StickerItem item = stickers.get(position);

            // Null entries are skipped, so no image load starts for them.
            if (item != null) {
                // The disk and memory caches are both bypassed.
                Glide.with(context)
                        .load(item.getImageSticker())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(imgSticker);
            }

        }

        @OnClick(R.id.img_sticker)
        void onStickerSelected() {
            // The resource ID is looked up in the list again at click time, so a change to the
            // list after binding is reflected here.
            Drawable drawable = ContextCompat.getDrawable(context, stickers.get(position).getImageSticker());
            listener.onLineStickerSelected(drawable);
        }
    }
}
