/*
 * Receives a verification token on success, or a code and error text on failure.
 */
package risk.verify;

public interface VerifyCallback {

    void onSuccess(String token);

    void onError(int code, String error);

}
