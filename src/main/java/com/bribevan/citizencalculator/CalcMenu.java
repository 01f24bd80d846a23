/*
 * Activity that places a SettingsFragment into R.id.menucontent. The fragment builds its screen
 * from R.xml.root_preferences and attaches click listeners to the about, reward, help and share
 * entries. It keeps list summaries matching the chosen entries and removes the mirror option when
 * the layout is not right-to-left. onResume registers the fragment as a preference-change listener
 * and onPause unregisters it, so summaries update only while the screen is active. mRewardedAd is
 * shared state: RewardAdCallback and FullScreenAdListener set it or clear it.
 */
package com.bribevan.citizencalculator;

import androidx.preference.SyncRunnable;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.internal.ads.Ze;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;

public class CalcMenu extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calcmenu);
        // Reaches the host's FragmentManager through fields, not through a getter.
        FragmentHostCallback act = mFragments.mHost;

        FragmentManager fm = act.mFragmentManager;
        // The transaction is built directly on that manager. OP_REPLACE swaps whatever occupies
        // R.id.menucontent for a new SettingsFragment.
        androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fm);

        fragmentTransaction.doAddOp(R.id.menucontent, new SettingsFragment(), null, androidx.fragment.app.BackStackRecord.OP_REPLACE);
        fragmentTransaction.commitInternal(false, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home is handled here and reported as consumed. Every other item goes to the superclass.
        if (itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            CalcMenu.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener{
        /**
         * Opened in onCreatePreferences from the "saved_data" file. It is read for "noad_until", a
         * time in milliseconds.
         */
        public SharedPreferences SP;
        /**
         * The app's default preferences file, opened in onCreatePreferences.
         */
        public SharedPreferences settingsPrefs;
        /**
         * Set by RewardAdCallback when it receives a loaded object. Set back to null on a load
         * failure and by FullScreenAdListener.e().
         */
        public Ze mRewardedAd;

        @Override
        public final void onPause(){
            // Fragment checks mCalled after lifecycle callbacks and throws if it is still false.
            // Setting it here passes that check without calling super.
            mCalled = true;

            // The manager is reached through the screen set in onCreatePreferences, so that screen
            // must already exist. Unregistering stops summary updates while the fragment is
            // paused.
            PreferenceManager mgr = mPreferenceManager.mPreferenceScreen.mPreferenceManager;
            mgr.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onResume(){
            mCalled = true;

            PreferenceManager mgr = mPreferenceManager.mPreferenceScreen.mPreferenceManager;
            mgr.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

            // SP is assigned in onCreatePreferences, which runs in onCreate, so it is ready before
            // the first onResume.
            Preference reward = findPreference("reward");
            // Check reward expired or not
            long noAdUntil = SP.getLong("noad_until", 0);
            // The summary changes only while the period has not yet ended; an unset 0 or a past
            // time leaves it as it was. Remaining days round up: 30 hours left gives 30/24 = 1 by
            // integer division, plus 1, which is 2.
            if(noAdUntil - System.currentTimeMillis() > 0){
                reward.setSummary(getResources().getString(R.string.noad_until,
                        (noAdUntil - System.currentTimeMillis()) / android.text.format.DateUtils.DAY_IN_MILLIS + 1));
            }

        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            PreferenceManager mgr = mPreferenceManager;
            // mPreferenceManager is created in super.onCreate, so null here means the method ran
            // too early.
            if (mgr == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }

            // Inflate the preference XML and attach it as this fragment's screen
            Context context = requireContext();
            // While mNoCommit is true, default values written during inflation collect in one
            // editor instead of being committed one by one. They are applied once, below.
            mgr.mNoCommit = true;

            androidx.preference.PreferenceInflater inflater = new androidx.preference.PreferenceInflater(context, mgr);
            XmlResourceParser parser;
                parser = context.getResources().getXml(R.xml.root_preferences);
                Preference result = null;
                // The finally block closes the parser even when inflation throws.
                try {

                    result = inflater.inflate(parser);

                } finally {
                    parser.close();
                }


            ((PreferenceScreen) result).onAttachedToHierarchy(mgr);

            // Applies any defaults gathered during inflation, then turns normal committing back
            // on.
            if (mgr.mEditor != null) {
                mgr.mEditor.apply();
            }
            mgr.mNoCommit = false;

            // A non-null rootKey picks a nested screen inside the inflated tree. A key that names
            // anything other than a PreferenceScreen throws.
            if (rootKey != null) {
                Preference root = ((PreferenceScreen) result).findPreference(rootKey);
                if (!(root instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
                result = root;
            }


            final PreferenceScreen preferenceScreen = (PreferenceScreen) result;
            // Replaces the screen only when it differs. The old screen's onDetached() runs before it is
            // swapped out.
            if (mPreferenceManager.mPreferenceScreen != preferenceScreen) {
                if (mPreferenceManager.mPreferenceScreen != null) {
                    mPreferenceManager.mPreferenceScreen.onDetached();
                }
                mPreferenceManager.mPreferenceScreen = preferenceScreen;
                if (preferenceScreen != null) {
                    mHavePrefs = true;
                    // A bind message is posted only after init has finished, and only when none is
                    // already queued, so repeated calls do not stack up binds.
                    if (mInitDone) {
                        if (!mHandler.hasMessages(MSG_BIND_PREFERENCES)) {
                            mHandler.obtainMessage(MSG_BIND_PREFERENCES)
                                    .sendToTarget();
                        }
                    }
                }
            }


            // Mode 0 is MODE_PRIVATE.
            SP = getActivity().getSharedPreferences("saved_data", 0);
            Context appContext = getActivity().getApplicationContext();
            settingsPrefs = appContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(appContext), Context.MODE_PRIVATE);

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


            // Each click listener here receives this fragment, so it can reach the fragment's
            // fields and context.
            Preference aboutPref = findPreference("about");
            aboutPref.setTitle(getString(R.string.app_name) + " " + getString(R.string.version_label));
            aboutPref.mOnClickListener = new AboutClickListener(this);

            // The RewardAdCallback passed here is what later sets or clears mRewardedAd and
            // updates the "reward" entry's title and summary.
            Ze.a(getActivity(), getString(R.string.adid_settings_reward), new AdRequest(new AdRequestBuilder(1)),
                    new RewardAdCallback(SettingsFragment.this));

            findPreference("reward").mOnClickListener = new RewardClickListener(SettingsFragment.this);

            findPreference("help").mOnClickListener = new HelpClickListener(SettingsFragment.this);

            findPreference("share_app").mOnClickListener = new ShareClickListener(SettingsFragment.this);

            // Starts each list summary at its selected entry's text. onSharedPreferenceChanged
            // keeps them current afterwards. A value missing from the entries makes getEntry
            // return null.
            ListPreference format = (ListPreference) findPreference("format");

            format.setSummary(format.getEntry());
            ListPreference theme = (ListPreference) findPreference("theme");

            theme.setSummary(theme.getEntry());
            ListPreference decimal_place = (ListPreference) findPreference("decimal_place");

            decimal_place.setSummary(decimal_place.getEntry());


            // The mirror option only applies to right-to-left layouts
            if(getResources().getConfiguration().getLayoutDirection() != android.util.LayoutDirection.RTL){
                // Removes "mirror" from category "cat3" by hand, holding a lock on the category.
                // The steps run in this order: prepare the entry for removal, clear its parent
                // link, then drop it from the child list.
                PreferenceCategory category = (PreferenceCategory) findPreference("cat3");
                Preference mirror = findPreference("mirror");
                synchronized (category) {
                    mirror.onPrepareForRemoval();
                    // The parent link is cleared only when it points at this category, so an entry
                    // that belongs to another group keeps its parent.
                    if (mirror.mParentGroup == category) {
                        mirror.mParentGroup = null;
                    }
                    // Only an entry that was actually present gets its getId() value remembered under
                    // its key. The mClearRecycleCacheRunnable task is removed and reposted, so repeated removals leave one
                    // pending run.
                    if (category.mPreferences.remove(mirror)) {
                        String key = mirror.mKey;
                        if (key != null) {
                            category.mIdRecycleCache.put(key, mirror.getId());
                            category.mHandler.removeCallbacks(category.mClearRecycleCacheRunnable);
                            category.mHandler.post(category.mClearRecycleCacheRunnable);
                        }
                        // onDetached() runs on the removed entry only while the category's mAttachedToHierarchy flag is set.
                        if (category.mAttachedToHierarchy) {
                            mirror.onDetached();
                        }
                    }
                }
                // If an adapter listens to the category, its sync task is removed and then posted
                // again, so it runs once to reflect the removal. Without an adapter nothing is
                // posted.
                PreferenceGroupAdapter adapter = category.mListener;
                if (adapter != null) {
                    Handler handler = adapter.mHandler;
                    SyncRunnable sync = adapter.mSyncRunnable;
                    handler.removeCallbacks(sync);
                    handler.post(sync);
                }
            }
        }

        @Override
        public final void onSharedPreferenceChanged
                (SharedPreferences sharedPreferences, String key) {
                // Only "format", "theme" and "decimal_place" change a summary. Every other key,
                // "mirror" included, does nothing.
                if (!key.equals("mirror")) {
                    switch(key) {
                        case "format":
                            // Looks the preference up by the changed key and assumes it is a
                            // ListPreference.
                            ListPreference format = (ListPreference) findPreference(key);
                            // Set summary to be the user-description for the selected value
                            format.setSummary(format.getEntry());
                            break;
                        case "theme":
                            ListPreference theme = (ListPreference) findPreference(key);
                            // Set summary to be the user-description for the selected value
                            theme.setSummary(theme.getEntry());
                            break;
                        case "decimal_place":
                            ListPreference decimal_place = (ListPreference) findPreference(key);
                            // Set summary to be the user-description for the selected value
                            decimal_place.setSummary(decimal_place.getEntry());
                            break;
                    }
                }
        }
    }
}
