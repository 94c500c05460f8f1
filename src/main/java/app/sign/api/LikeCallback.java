/*
 * Receives the liked value passed to updateLike after a code-0 response.
 */
package app.sign.api;

public interface LikeCallback {
    void onLiked(int liked);
}
