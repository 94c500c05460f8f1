/*
 * Receives the non-empty detail page URL from SignRequestClient.loadDetailUrl.
 */
package app.sign.api;

public interface DetailUrlCallback {
    void onDetailUrl(String url);
}
