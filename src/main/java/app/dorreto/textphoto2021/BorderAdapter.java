/*
 * Lists the border stickers in a RecyclerView and reports a tapped one to the OrnamentListener as
 * a Drawable. Each holder sets its click listener once, when it is created, and records its row on
 * every bind. The listener therefore always reads the current row from the shared stickers list.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter for the border stickers, shown white like the line and typography lists. Tapping one
 * sends its drawable to the listener.
 */
public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderHolder> {

    private List<StickerItem> stickers;
    private Context context;
    private OrnamentListener listener;

    /**
     * The given list is stored as is, so changes to it appear on the next bind.
     */
    public BorderAdapter(Context context, OrnamentListener listener, List<StickerItem> stickers) {
        this.stickers = stickers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(BorderHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BorderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BorderHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    class BorderHolder extends RecyclerView.ViewHolder {
        ImageView imgSticker;
        /**
         * onBind updates this and the click listener reads it, so a recycled holder reports the
         * row it now shows.
         */
        int position;

        BorderHolder(View itemView) {
            super(itemView);
            imgSticker = itemView.findViewById(R.id.img_sticker);
            // The tint is set once per holder and lasts across rebinds, because only the image
            // changes.
            imgSticker.setColorFilter(Color.WHITE);
            imgSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh drawable from the resource id: the white tint stays on the ImageView.
                    Drawable drawable = ContextCompat.getDrawable(context, stickers.get(position).getImageSticker());
                    listener.onBorderStickerSelected(drawable);
                }
            });
        }

        void onBind(int position) {
            this.position = position;
            // Both Glide caches are turned off on each load, so every bind decodes the resource
            // again.
            Glide.with(context)
                    .load(stickers.get(position).getImageSticker())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(imgSticker);
        }
    }
}
