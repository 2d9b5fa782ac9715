/*
 * Shows a grid of background images and tracks at most one selected tile. onBindViewHolder sizes
 * each cell to a third of the screen width, loads the image with Glide, and draws the tick and
 * highlight for selectedPosition. A tap toggles that position and reports it through
 * ItemEventListener, then redraws every row. resetBackgroundList lets an owner clear the selection
 * from outside without firing the listener.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImageTemplate> imageTemplates;
    private Context context;
    private LayoutInflater inflater;
    private ItemEventListener listener;
    private boolean purchased;
    /**
     * Index of the highlighted tile, or -1 when none is selected. It is package-visible and is
     * read and written by the bind and click code below.
     */
    int selectedPosition = -1;
    public interface ItemEventListener {
        /**
         * When this adapter calls it, isItem is always true and option is the tapped adapter
         * position.
         */
        void onItemSelected(boolean isItem,int option);
        void onItemUnselected();
    }
    public BackgroundAdapter(List<ImageTemplate> data, Context context, ItemEventListener listener) {
        this.imageTemplates = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.purchased = AppPreference.getInstance(context).getStateBilling();
    }

    @Override
    public int getItemCount() {
        return this.imageTemplates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ImageTemplate imageBackground = imageTemplates.get(position);
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // A null entry leaves the holder as it is, and no click listener is set on it here.
        if (imageBackground != null) {
            if (selectedPosition == position) {
                holder.btnTemplate.setBackgroundColor(context.getResources().getColor(R.color.colorItemTemplate));
                holder.imgTick.setVisibility(View.VISIBLE);
            } else {
                holder.btnTemplate.setBackgroundColor(Color.TRANSPARENT);
                holder.imgTick.setVisibility(View.GONE);
            }
            holder.imgPro.setVisibility(View.GONE);
            // Each cell is a square one third of the screen width. For example, a 1080 px wide
            // screen gives 360 x 360, which fills one row of a 3-column grid.
            holder.imgTemplate.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
            holder.imgTemplate.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
            // A gray placeholder shows until the image loads. The request uses low priority and
            // first shows a thumbnail at 1% of full size while the full image loads.
            Glide.with(context).load(imageBackground.getImagePath()).apply(new RequestOptions()
                    .placeholder(R.drawable.bg_gray)
                    .priority(Priority.LOW)).thumbnail(0.01f).into(holder.imgTemplate);

            holder.imgTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. Tapping the selected tile
                    // clears it. Any other tile is reported first and then recorded, and
                    // notifyDataSetChanged rebinds every row so the old tick disappears.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                        listener.onItemUnselected();
                    } else {
                        listener.onItemSelected(true,position);
                        selectedPosition = position;
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(inflater.inflate(R.layout.item_template, viewGroup, false));
    }

    /**
     * Clears the selection without calling the listener and redraws only the row that was
     * selected. It does nothing when no tile is selected.
     */
    public void resetBackgroundList(){
        if (selectedPosition != -1) {
            int oldPosition = selectedPosition;
            selectedPosition = -1;
            notifyItemChanged(oldPosition);
        }
    }

    /**
     * Holds the four views of item_template so binding does not look them up again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgTemplate;
        private RelativeLayout btnTemplate;
        private ImageView imgPro;
        private ImageView imgTick;

        MyViewHolder(View v) {
            super(v);
            imgPro = v.findViewById(R.id.img_pro);
            imgTemplate = v.findViewById(R.id.imgTemplate);
            btnTemplate = v.findViewById(R.id.btnTemplate);
            imgTick = v.findViewById(R.id.imgTick);
        }
    }
}
