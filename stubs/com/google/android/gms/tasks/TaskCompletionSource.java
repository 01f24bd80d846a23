// Stand-in for the Tasks library's TaskCompletionSource: its task is completed by whoever holds the source.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();
}
