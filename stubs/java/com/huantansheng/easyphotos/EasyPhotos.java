// Stand-in for EasyPhotos 3.0.x's entry point (library not served here): createAlbum returns a
// builder whose start(requestCode) lets the user pick one image with the system picker (through
// ui.EasyPhotosActivity). The caller's onActivityResult receives, under RESULT_PHOTOS, an
// ArrayList<Photo> whose path is a private copy of the chosen image. No album UI or camera.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Result Intent key of the chosen photos: ArrayList&lt;Photo&gt;. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * @param isShowCamera not offered by this stand-in (the system picker has no camera entry)
     * @param imageEngine  kept for API shape; the system picker draws its own thumbnails
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
