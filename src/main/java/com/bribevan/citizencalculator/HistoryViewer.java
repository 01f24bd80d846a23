/*
 * Activity that lists saved calculation history, with a banner ad unless the no-ad time in
 * "saved_data" is still ahead. History is read from key "h_entry" of "calc_history" as lines
 * separated by newlines. Each line is split at its first '=' into two HTML-rendered parts shown by
 * HistoryAdapter. The clear menu item removes that key and restarts the activity, so the list is
 * rebuilt empty.
 */
package com.bribevan.citizencalculator;

import app.calc.ui.HistoryAdapter;
import app.calc.ui.HistoryEntry;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class HistoryViewer extends AppCompatActivity {

    public SharedPreferences prefs;
    public LinearLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyviewer);

        // Check for Ads
        adContainer = findViewById(R.id.adContainer);

        SharedPreferences SP = getSharedPreferences("saved_data", 0);

        long noAdUntil = SP.getLong("noad_until", 0);
        // Ads are hidden only when noad_until is set and not yet reached. An unset 0 shows ads,
        // and so does a time already past; a time 1000 ms ahead hides them.
        if (noAdUntil != 0 && noAdUntil - System.currentTimeMillis() >= 0) {
            // Disable ads
            adContainer.setVisibility(View.GONE);
        } else {
            // Show ads
            adContainer.setVisibility(View.VISIBLE);

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adid_historyviewer_banner));
            adContainer.addView(adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Converts the screen width from pixels to density-independent units. Example: 1080 px
            // at density 2.75 is 392.7, which the cast truncates to 392.
            int adWidth = (int) (widthPixels / density);

            // Determine the screen width to use for the ad width.
            AdSize adSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            this,
                            adWidth);
            // The ad size has to be set before loadAd is called.
            adView.setAdSize(adSize);

            // Start loading the ad in the background.
            adView.loadAd(new AdRequest(new AdRequestBuilder(1)));
        }


        ListView listView = findViewById(R.id.listview);

        prefs = getSharedPreferences("calc_history",
                Context.MODE_PRIVATE);
        final ArrayList<HistoryEntry> list;
        HistoryAdapter adapter;
        String array = prefs.getString("h_entry", null);
        // A missing key, never saved or already cleared, gives null. In that case no adapter is
        // set and the list stays empty.
        if (array != null) {
            list = new ArrayList<>();
            String[] values = array.split("\n");
            HistoryEntry item;
            int i, j;
            for (i = 0; i < values.length; i++) {
                item = new HistoryEntry();
                item.primary = "";
                item.secondary = "";
                // Example: "12+3=15" gives j = 4, so the first part is "12+3" and the second is
                // "=15". substring(j) keeps the '=' in the second part.
                j = values[i].toString().indexOf('=');
                item.primary = Html.fromHtml(values[i].substring(0, j).trim(), Html.FROM_HTML_MODE_LEGACY);
                item.secondary = Html.fromHtml(values[i].substring(j).trim(), Html.FROM_HTML_MODE_LEGACY);
                list.add(item);
            }



            adapter = new HistoryAdapter();
            // entries is static and is assigned through the class, so every HistoryAdapter shares
            // this one list.
            HistoryAdapter.entries = list;
            adapter.inflater = LayoutInflater.from(this);
            adapter.host = this;

            listView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.historyviewer, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if(id == R.id.action_clear){
            SharedPreferences.Editor editor = prefs.edit();
            // Putting null removes the key. commit writes it at once, so the restarted activity
            // reads null and shows no entries.
            editor.putString("h_entry", null);
            editor.commit();

            // Finishing, then starting the same intent, recreates the screen from the cleared
            // preferences.
            finish();
            startActivity(getIntent());
            return true;
        } else if(id == android.R.id.home){
            HistoryViewer.this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
