/*
 * Image engine for the EasyPhotos picker that is backed by Glide. It loads photos and GIFs into
 * ImageViews with a cross-fade, can show a GIF as a still bitmap, and fetches decoded bitmaps
 * synchronously. getInstance creates one shared instance lazily and hands it out.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.ximalaya.preschoolmathematics.android.util.GlideEngine;

public class GlideImageLoader implements ImageEngine {

    public static GlideImageLoader instance;

    public static GlideImageLoader getInstance() {
        if (instance == null) {

            // Creation is double-checked under a lock on GlideEngine.class rather than this class,
            // so it only coordinates with code that locks that same class.
            synchronized (GlideEngine.class) {

                if (instance == null) {

                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView image) {
        // withCrossFade fades the loaded image in over whatever the view showed before.
        Glide.
                with(context).
                load(uri).
                transition(DrawableTransitionOptions.
                        withCrossFade()).
                into(image);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView image) {
        // asBitmap decodes only the first frame, so an animated GIF shows as a still image.
        Glide.
                with(context).
                asBitmap().
                load(uri).
                into(image);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView image) {
        Glide.
                with(context).
                asGif().
                load(uri).
                transition(DrawableTransitionOptions.
                        withCrossFade()).
                into(image);
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int i, int i1) throws Exception {
        // submit(i, i1) requests that width and height, and get() blocks until decoding finishes,
        // so Glide refuses this call on the main thread.
        return Glide.
                with(context).
                asBitmap().
                load(uri).
                submit(i, i1).
                get();
    }
}
