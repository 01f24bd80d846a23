package com.bribevan.citizencalculator;

import A1.k;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.ads.Ze;

import f0.L;
import f0.v_2;

import i.j;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import m0.r_2;
import m0.u_2;
import m0.w_2;

public class CalcMenu extends j {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calcmenu);
        v_2 act = (v_2)z.i;

        L fm = act.m;
        f0.a_2 fragmentTransaction = new f0.a_2(fm);

        fragmentTransaction.f(R.id.menucontent, new SettingsFragment(), null, 2);
        fragmentTransaction.e(false, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            CalcMenu.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends r_2
            implements SharedPreferences.OnSharedPreferenceChangeListener{
        public SharedPreferences SP;
        public SharedPreferences settingsPrefs;
        public Ze mRewardedAd;

        @Override
        public final void A(){
            L_2 = true;

            w_2 mgr = e0.g.i;
            mgr.c().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void B(){
            L_2 = true;

            w_2 mgr = e0.g.i;
            mgr.c().registerOnSharedPreferenceChangeListener(this);

            Preference reward = Q("reward");
            // Check reward expired or not
            long noAdUntil = SP.getLong("noad_until", 0);
            // This is positive only while the no-ad period is still running. A missing value reads
            // as 0, so no summary is set.
            if(noAdUntil - System.currentTimeMillis() > 0){
                // Days left are integer-divided, then one is added. For example, 36 hours left
                // shows 1 + 1 = 2, and exactly 48 hours shows 3.
                reward.u(l().getString(R.string.noad_until,
                        (noAdUntil - System.currentTimeMillis()) / android.text.format.DateUtils.DAY_IN_MILLIS + 1));
            }

        }

        @Override
        public final void R(String rootKey) {
            w_2 mgr = e0;
            // The manager is created by super.onCreate, so this must run after it.
            if (mgr == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            // Inflate the preference XML and attach it as this fragment's screen
            Context context = J();
            // The flag stays set while the XML is inflated and attached, and is cleared after
            // pending edits are applied.
            mgr.e = true;

            m0.v_2 inflater = new m0.v_2(context, mgr);
            XmlResourceParser parser;
                parser = context.getResources().getXml(R.xml.root_preferences);
                Preference result = null;
                try {

                    result = inflater.c(parser);

                } finally {
                    // The parser is closed even if inflation throws.
                    parser.close();
                }


            ((PreferenceScreen) result).j(mgr);

            if (mgr.d != null) {
                mgr.d.apply();
            }
            mgr.e = false;

            // A root key narrows the screen to a nested screen. A missing key fails the instanceof
            // check and throws as well.
            if (rootKey != null) {
                Preference root = ((PreferenceScreen) result).z(rootKey);
                if (!(root instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
                result = root;
            }


            final PreferenceScreen preferenceScreen = (PreferenceScreen) result;
            // Replaces the screen only when it differs. The old screen's m() runs before it is
            // swapped out.
            if (e0.g != preferenceScreen) {
                if (e0.g != null) {
                    e0.g.m();
                }
                e0.g = preferenceScreen;
                if (preferenceScreen != null) {
                    g0 = true;
                    if (h0) {
                        // The hasMessages check keeps at most one message 1 queued, however often
                        // this runs.
                        if (!j0.hasMessages(1)) {
                            j0.obtainMessage(1)
                                    .sendToTarget();
                        }
                    }
                }
            }


            // Mode 0 is Context.MODE_PRIVATE. Run history and the no-ad timestamp live in
            // "saved_data", and settings live in the manager's default file.
            SP = g().getSharedPreferences("saved_data", 0);
            Context appContext = g().getApplicationContext();
            settingsPrefs = appContext.getSharedPreferences(w_2.a(appContext), Context.MODE_PRIVATE);

            Integer.parseInt(settingsPrefs.getString("decimal_place","6"));
            NumberFormat formatter;
            NumberFormat formatterBrief;
            DecimalFormatSymbols symbols;
            DecimalFormat df1;

            switch(settingsPrefs.getString("format","0")) {
                case "0":
                    formatter = NumberFormat.getInstance();
                    formatterBrief = NumberFormat.getInstance();
                    df1 = new DecimalFormat("0.########E0");
                    symbols = DecimalFormatSymbols.getInstance();
                    symbols.getDecimalSeparator();
                    break;
                case "1":
                    formatter = NumberFormat.getInstance(new Locale("en", "in"));
                    formatterBrief = NumberFormat.getInstance(new Locale("en", "in"));
                    df1 = new DecimalFormat("0.########E0",
                            DecimalFormatSymbols.getInstance(new Locale("en", "in")));
                    symbols = DecimalFormatSymbols.getInstance(new Locale("en", "in"));
                    symbols.getDecimalSeparator();
                    break;
                case "2":
                    formatter = NumberFormat.getInstance(Locale.US);
                    formatterBrief = NumberFormat.getInstance(Locale.US);
                    df1 = new DecimalFormat("0.########E0",
                            DecimalFormatSymbols.getInstance(Locale.US));
                    symbols = DecimalFormatSymbols.getInstance(Locale.US);
                    symbols.getDecimalSeparator();
                    break;
                default:
                    break;
            }


            Preference aboutPref = Q("about");
            aboutPref.v(m(R.string.app_name) + " " + m(R.string.version_label));
            aboutPref.l = new AboutClickListener(this);

            // Loads the rewarded ad in the background. RewardAdCallback then stores it and
            // retitles the reward entry, or clears it on failure.
            Ze.a(g(), m(R.string.adid_settings_reward), new Z0.g(new Z0.f_2(1)),
                    new RewardAdCallback(SettingsFragment.this));

            Q("reward").l = new RewardClickListener(SettingsFragment.this);

            Q("help").l = new HelpClickListener(SettingsFragment.this);

            Q("share_app").l = new ShareClickListener(SettingsFragment.this);

            ListPreference format = (ListPreference) Q("format");

            // Shows the current choice as the summary at start. onSharedPreferenceChanged repeats
            // this after each change.
            format.u(format.A());
            ListPreference theme = (ListPreference) Q("theme");

            theme.u(theme.A());
            ListPreference decimal_place = (ListPreference) Q("decimal_place");

            decimal_place.u(decimal_place.A());


            // The mirror option only applies to right-to-left layouts
            if(l().getConfiguration().getLayoutDirection() != android.util.LayoutDirection.RTL){
                PreferenceCategory category = (PreferenceCategory) Q("cat3");
                Preference mirror = Q("mirror");
                // Removes the mirror entry from cat3 while holding the category's lock.
                synchronized (category) {
                    mirror.y();
                    // Clears the parent link only when it points at this category.
                    if (mirror.O == category) {
                        mirror.O = null;
                    }
                    // Only an entry that was actually present gets its c() value remembered under
                    // its key. The a0 task is removed and reposted, so repeated removals leave one
                    // pending run.
                    if (category.V.remove(mirror)) {
                        String key = mirror.r;
                        if (key != null) {
                            category.T.put(key, mirror.c());
                            category.U.removeCallbacks(category.a0);
                            category.U.post(category.a0);
                        }
                        // m() runs on the removed entry only while the category's Y flag is set.
                        if (category.Y) {
                            mirror.m();
                        }
                    }
                }
                u_2 adapter = category.M;
                if (adapter != null) {
                    Handler handler = adapter.h;
                    k sync = adapter.i;
                    // Removing before posting collapses repeated requests into a single pending
                    // sync.
                    handler.removeCallbacks(sync);
                    handler.post(sync);
                }
            }
        }

        @Override
        public final void onSharedPreferenceChanged
                (SharedPreferences sharedPreferences, String key) {
                // Mirror changes need no summary update. Keys without a case are ignored.
                if (!key.equals("mirror")) {
                    switch(key) {
                        case "format":
                            ListPreference format = (ListPreference) Q(key);
                            // Set summary to be the user-description for the selected value
                            format.u(format.A());
                            break;
                        case "theme":
                            ListPreference theme = (ListPreference) Q(key);
                            // Set summary to be the user-description for the selected value
                            theme.u(theme.A());
                            break;
                        case "decimal_place":
                            ListPreference decimal_place = (ListPreference) Q(key);
                            // Set summary to be the user-description for the selected value
                            decimal_place.u(decimal_place.A());
                            break;
                    }
                }
        }
    }
}
