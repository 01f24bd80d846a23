// Stand-in for the Tasks library's OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(TaskImpl task);
}
