// Stand-in for Mobile Ads' AdView: a banner that shows a plain grey bar labelled "Ad" once loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // loadAd: the placeholder bar takes the size's width and height, converted from dp to pixels.
    public void loadAd(AdRequest request) {
        // Draws the bar at once and fetches nothing, while the library loads an ad asynchronously.
        float density = getResources().getDisplayMetrics().density;
        TextView bar = new TextView(getContext());
        bar.setText("Ad");
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(bar, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
