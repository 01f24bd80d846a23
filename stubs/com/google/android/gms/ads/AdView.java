// Stand-in for Mobile Ads' AdView: a banner that shows a plain grey bar labelled "Ad" once loaded.
package Z0;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    public String adUnitId;
    public h_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    // loadAd: the placeholder bar takes the size's width and height, converted from dp to pixels.
    public void a(g request) {
        float density = getResources().getDisplayMetrics().density;
        TextView bar = new TextView(getContext());
        bar.setText("Ad");
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(bar, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
