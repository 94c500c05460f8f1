/*
 * Receives the decoded Bitmap when SignApiClient.loadBitmap gets a non-empty image.
 */
package app.sign.api;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
