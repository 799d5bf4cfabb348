/** Stand-in for the GMS OnCompleteListener. */
package com.google.android.gms.tasks;

/**
 * Not generic here, unlike the GMS OnCompleteListener<TResult>.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
