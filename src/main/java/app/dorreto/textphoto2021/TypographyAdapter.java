/*
 * Shows a list of sticker images, each tinted white, and hands the tapped one to an
 * OrnamentListener as a Drawable. Each holder remembers the position it was last bound to. Its
 * click handler reads that position to fetch the same sticker from the list.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TypographyAdapter extends RecyclerView.Adapter<TypographyAdapter.LineHolder> {

    private List<StickerItem> stickers;
    private Context context;
    private OrnamentListener listener;

    public TypographyAdapter(Context context, OrnamentListener listener, List<StickerItem> stickers) {
        this.stickers = stickers;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        return new LineHolder(view);
    }

    class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sticker)
        ImageView imgSticker;

        /**
         * Set in onBind and read by onStickerSelected; it holds the adapter position of the last
         * bind.
         */
        int position;

        LineHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tint is set once per holder, since onBind never changes it.
            imgSticker.setColorFilter( Color.WHITE);
        }

        void onBind(final int position) {
            this.position = position;

            StickerItem sticker = stickers.get(position);
            if (sticker != null) {
                // A null entry is skipped. The image loads with both the disk cache and the memory
                // cache off, so every bind decodes it again.
                Glide.with(context).load(sticker.getImageSticker()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imgSticker);
            }
        }

        @OnClick(R.id.img_sticker)
        void onStickerSelected() {
            // getImageSticker is used as a drawable resource id here, so each sticker item must
            // hold a resource id.
            Drawable icon = ContextCompat.getDrawable(context, stickers.get(position).getImageSticker());
            listener.onTypoStickerSelected(icon);
        }
    }
}
