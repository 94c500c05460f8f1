package app.util.image;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Static Glide helpers. A model is anything Glide accepts: a URL or file path String, a resource id
 * (int/Integer, e.g. R.mipmap.x), a Bitmap, a Drawable, a Uri or a File. GIFs play as animations.
 */
public class ImageLoader {

    /**
     * A null view is ignored. Glide.with(view) ties the request to the lifecycle of the page
     * holding the view, and into() cancels any earlier load on that view.
     */
    public static void load(Object model, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(model).into(imageView);
    }

    /**
     * Shows placeholderRes while loading, and also when the load fails or the model is empty.
     */
    public static void loadWithPlaceholder(Object model, ImageView imageView, int placeholderRes) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView)
                .load(model)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes))
                .into(imageView);
    }

    /**
     * Loads the model as the background of any view (e.g. a RelativeLayout).
     */
    public static void loadBackground(Object model, View view) {
        if (view == null) {
            return;
        }
        // The background is set only through this target, so Glide can clear it when the request
        // is cancelled or the view is reused.
        Glide.with(view).load(model).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // A failed load leaves the current background as it was.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // No placeholder is set here, so clearing sets a null background and stops the
                // view from drawing a drawable Glide has taken back.
                getView().setBackground(placeholder);
            }
        });
    }
}
