/*
 * Callback type taken by SignApiClient.updateShareFlag; it declares no methods.
 */
package app.sign.api;

public interface ShareFlagCallback {
}
