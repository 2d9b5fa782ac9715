package app.dorreto.textphoto2021;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size in pixels to the right of and below every item.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SimpleDividerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
