// Stand-in for EasyPhotos 3.0.x's ImageEngine (library not served here): how the album loads
// images. The defaults load through the platform (ImageView.setImageURI, BitmapFactory) so an engine
// may implement none of them.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Unlike EasyPhotos, whose ImageEngine methods are all abstract, this stub gives each method a
 * platform default.
 */
public interface ImageEngine {

    default void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        imageView.setImageURI(uri);
    }

    default void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        imageView.setImageURI(gifUri);
    }

    default void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imageView) {
        imageView.setImageURI(gifUri);
    }

    /** A bitmap of the image no smaller than width by height where possible (sampled down). */
    default Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
