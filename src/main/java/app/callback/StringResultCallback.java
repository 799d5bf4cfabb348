/*
 * Callback for text requests, where "fail" marks an error.
 */
package app.callback;

/**
 * Receives the text a request produced, or "fail" when it failed.
 */
public interface StringResultCallback {
    void onComplete(String result);
}
