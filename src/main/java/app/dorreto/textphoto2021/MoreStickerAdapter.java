/*
 * Shows a list of StickerItem images in a RecyclerView and forwards each tap to an
 * OnItemClickListener with the tapped position. Every bind loads the row's image through Glide
 * with disk and memory caching turned off, and sets a fresh click listener. The caller decides
 * what the position means.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MoreStickerAdapter extends RecyclerView.Adapter {

    private List<StickerItem> listSticker;
    private Context context;
    private OnItemClickListener listener;

    public MoreStickerAdapter(List<StickerItem> stickers, Context context, OnItemClickListener onItemClickListener) {
        this.listSticker = stickers;
        this.context = context;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listSticker.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        StickerItem sticker = listSticker.get(position);
        // A null entry skips both the image load and the listener setup, leaving the holder as it
        // was.
        if (sticker != null) {
            // With caching off, each bind reloads the image from its source.
            Glide.with(context).load(sticker.getImageSticker()).apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(((ViewHolder) holder).imgSticker);
            ((ViewHolder) holder).imgSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreStickerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgSticker;

        public ViewHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.img_sticker);
            // The white tint is set once per holder and applies to every image the holder later
            // shows.
            imgSticker.setColorFilter(Color.WHITE);
        }
    }

    /**
     * MoreEvent implements this and turns the position into an OrnamentEvent.
     */
    interface OnItemClickListener {
        void itemClick(int pos);
    }
}
