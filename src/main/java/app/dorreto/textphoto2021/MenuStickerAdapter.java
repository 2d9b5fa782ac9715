/*
 * Lists StickerItem previews in a RecyclerView and tracks one selected row. Each holder binds its
 * row by showing the selection marker only when its position equals selected, then loads the
 * item's image with Glide. A tap on the preview moves the selection, redraws the old and new rows,
 * and reports the position to the StickerListener.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

public class MenuStickerAdapter extends RecyclerView.Adapter<MenuStickerAdapter.MenuHolder> {
    private Context context;
    private List<StickerItem> stickers;
    private StickerListener listener;
    /**
     * Both fields start at 0, so the first row shows as selected before any tap.
     */
    private int lastSelect = 0;
    private int selected = 0;

    public MenuStickerAdapter(Context context, List<StickerItem> stickers, StickerListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false));
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        private int position;
        @BindView(R.id.img_preview)
        ImageView imgPreview;
        @BindView(R.id.select_view)
        View selectView;

        MenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            // The position is kept so that a later tap knows which row it belongs to.
            this.position = position;
            if (selected == position)
                selectView.setVisibility(View.VISIBLE);
            else
                selectView.setVisibility(View.GONE);
            Glide.with(context).load(stickers.get(position).getImageSticker()).into(imgPreview);
        }

        @OnClick(R.id.img_preview)
        void onMenuItemClick() {
            // lastSelect has to be read before it is overwritten, so the previous row is redrawn
            // first to hide its marker. Example: with the selection at 2, a tap on row 5 redraws
            // row 2, sets both fields to 5, then redraws row 5.
            notifyItemChanged(lastSelect);
            lastSelect = position;
            selected = position;
            notifyItemChanged(selected);
            listener.onMenuStickerSelected(position);
        }

    }
}
