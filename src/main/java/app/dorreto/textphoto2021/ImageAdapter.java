/*
 * RecyclerView adapter that shows images grouped under day headers. The constructor inserts header
 * entries into the given list itself, so the caller's list is changed. A header is an `Image` with
 * an empty path and the day of the group it starts. `getItemViewType` tells the two kinds apart by
 * that empty path, and each kind gets its own layout and view holder. The holders read the shared
 * list by position.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Image> imageList;
    /**
     * View type codes returned by `getItemViewType` and compared in `onCreateViewHolder` and
     * `onBindViewHolder`.
     */
    private static final int INDEX_IMAGE_DAY = 1;
    private static int INDEX_NORMAL_ITEM = 2;
    private Context context;

    public ImageAdapter(List<Image> imageList,Context context) {
        this.imageList = imageList;
        this.context=context;
        convertListImage();
    }

    /**
     * Walks backward comparing each day with the one before it and records every index where the
     * day changes, then index 0. Inserting at these descending indices leaves the lower ones
     * unshifted. For example, days [A, A, B] record [2, 0], and the list becomes [hA, A, A, hB,
     * B]. Equal days must be contiguous, or one day gets several headers. `getDay()` must be
     * non-null.
     */
    private void convertListImage(){
        if(imageList.size()!=0) {
            //add list day image
            List<Integer> indexList = new ArrayList<>();
            for (int i = imageList.size() - 1; i > 0; i--) {
                if (!imageList.get(i).getDay().equals(imageList.get(i - 1).getDay())) {
                    indexList.add(i);
                }
            }
            indexList.add(0);
            for (int i=0;i<indexList.size();i++){
                Image image = new Image();
                image.setPath("");
                image.setDay(imageList.get(indexList.get(i)).getDay());
                imageList.add(indexList.get(i),image);
            }
        }
    }

    /**
     * Reverses the parts only for 10-character strings that split into three parts on "/", so
     * "1234/56/78" becomes "78/56/1234". Any other text is returned unchanged.
     */
    private String getDayDisplay(String day){
        if(day.length()!=10){
            return day;
        }
        String[] array = day.split("/");
        if(array.length!=3){
            return day;
        }
        String result = array[2] + "/"+ array[1]+"/"+array[0];
        return result;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry with an empty path is treated as a header, including a real image whose path
        // is empty.
        if (imageList.get(position).getPath().isEmpty()) return INDEX_IMAGE_DAY;
        return INDEX_NORMAL_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType()==INDEX_IMAGE_DAY){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.onBind(position);
        }else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.onBind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == INDEX_IMAGE_DAY){
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_label_day, parent, false));
        }
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_your_image, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_content)
        ImageView imgContent;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void onBind(int position) {
            Glide.with(context).load(imageList.get(position).getPath()).into(imgContent);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_day)
        TextView txtDay;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void onBind(int position) {
            txtDay.setText(getDayDisplay(imageList.get(position).getDay()));
            // The font is loaded from assets again on every bind of a header.
            Typeface typeFaceRecular= Typeface.createFromAsset(context.getAssets(),"r0c0i - Linotte Regular.ttf");
            txtDay.setTypeface(typeFaceRecular);
        }
    }
}
