package app.dorreto.textphoto2021;

import android.graphics.Bitmap;

/**
 * One entry of the filter menu: its thumbnail and the asset path of its curve file. An empty path
 * stands for the unfiltered original.
 */
public class Filter {
    private Bitmap filterThumb;
    private String filterPath;

    public Filter(Bitmap filterThumb, String filterPath) {
        this.filterThumb = filterThumb;
        this.filterPath = filterPath;
    }

    public Bitmap getFilterThumb() {
        return filterThumb;
    }

    public String getFilterPath() {
        return filterPath;
    }
}
