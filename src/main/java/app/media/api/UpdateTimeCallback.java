/*
 * Signals that an update-time reply arrived with its data present.
 */
package app.media.api;

public interface UpdateTimeCallback {

    void onUpdate();
}
