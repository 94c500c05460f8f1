/*
 * Callback contract that receives one untyped result when a request succeeds.
 */
package app.net.api;

public interface DataCallback {

    void onSuccess(Object result);
}
