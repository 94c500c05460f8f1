/*
 * Marker interface that MediaApi implements; it declares no methods.
 */
package app.media.api;

public interface MediaRequester {
}
