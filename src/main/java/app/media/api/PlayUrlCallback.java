/*
 * Receives a game URL and a practice URL that may be empty.
 */
package app.media.api;

public interface PlayUrlCallback {

    void onPlayUrls(String gameUrl, String praticeUrl);
}
