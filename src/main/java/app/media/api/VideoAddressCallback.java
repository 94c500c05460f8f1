/*
 * Callback type for video-address requests; it declares no methods.
 */
package app.media.api;

public interface VideoAddressCallback {
}
