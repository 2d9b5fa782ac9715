/*
 * Lists the sticker images of one category in item_sticker cells, loading each by resource id with
 * Glide. The click listener is set once per holder when it is created; each bind records the row's
 * position, so a tap reads the sticker now shown and passes a Drawable made from its resource id
 * to onStickerSelected.
 */
package app.dorreto.textphoto2021;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of image stickers of one category. A tap hands a new Drawable of the sticker to the
 * listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    private Activity activity;
    private List<StickerItem> stickers;
    private StickerListener listener;

    public StickerAdapter(Activity activity, List<StickerItem> stickers, StickerListener listener) {
        this.activity = activity;
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView attaches the cell itself.
        return new StickerHolder(LayoutInflater.from(activity).inflate(R.layout.item_sticker, parent, false));
    }

    class StickerHolder extends RecyclerView.ViewHolder {
        ImageView imgSticker;
        /**
         * Position of the bound row, read by the click listener; it changes whenever the holder is
         * rebound.
         */
        int position;

        StickerHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.img_sticker);
            imgSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A Drawable made from the resource id, not the one Glide shows in the list.
                    listener.onStickerSelected(ContextCompat.getDrawable(activity, stickers.get(position).getImageSticker()));
                }
            });
        }

        void onBind(int position) {
            this.position = position;
            // Glide loads the image into the cell, replacing whatever a recycled cell showed
            // before.
            Glide.with(activity).load(stickers.get(position).getImageSticker()).into(imgSticker);
        }
    }
}
