/*
 * Notified by SignApiClient.updateShareStatus on each successful share-status response.
 */
package app.sign.api;

public interface ShareStatusCallback {
    void onShareStatus();
}
