/*
 * Called by SignRequestClient.doSign for any parsed response whose code isn't 90.
 */
package app.sign.api;

public interface SignDoneCallback {
    void onSignFailed();
}
