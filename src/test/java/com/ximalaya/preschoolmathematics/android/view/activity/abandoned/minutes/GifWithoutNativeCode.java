package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * On a device a GifImageView with a GIF resource holds a GifDrawable, which SeeAnswerAdapter stops and starts. The
 * library decodes natively, which can't run on the JVM: these shadows give the view a GifDrawable over a 1x1 frame
 * whose native calls do nothing (Robolectric turns native methods of a shadowed class into no-ops).
 */
public class GifWithoutNativeCode {

    /**
     * Any resId gives the same empty GifDrawable. isSrc chooses between image and background, so a
     * stopped or started drawable is found where the view would hold it.
     */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ViewUtils {
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            try {
                // An empty array is enough because the native reads do nothing here. If
                // construction throws IOException, false is returned and the view gets no
                // drawable.
                GifDrawable drawable = new GifDrawable(new byte[0]);
                if (isSrc) {
                    view.setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class InfoHandle {
        /**
         * Replacing the static initializer lets GifInfoHandle load without its native library.
         */
        @Implementation
        protected static void __staticInitializer__() {
            // no native library to load
        }

        /**
         * The drawable's size is read from these two getters; a no-op native getter would give 0.
         */
        @Implementation
        protected int getWidth() {
            return 1;
        }

        @Implementation
        protected int getHeight() {
            return 1;
        }
    }
}
