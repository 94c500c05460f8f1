/*
 * Callback type taken by SignApiClient.updateRemind; it declares no methods.
 */
package app.sign.api;

public interface RemindCallback {
}
