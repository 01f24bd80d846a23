// Stand-in for an R8-merged Runnable; here PreferenceGroupAdapter's sync task (its mSyncRunnable).
package androidx.preference;

public final class SyncRunnable implements Runnable {
    public final PreferenceGroupAdapter adapter;

    public SyncRunnable(PreferenceGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sync();
    }
}
