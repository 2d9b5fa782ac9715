// Stand-in for the ad service's AdView banner (Google Mobile Ads SDK), written for this project
// because the real library can't be had here. No ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view that can sit in a layout where the banner goes. It draws nothing.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no ad to show, a wrap_content side takes no room; fixed sizes are kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    /**
     * Does nothing visible: there is no ad to show.
     */
    public void loadAd(AdRequest request) {
    }
}
