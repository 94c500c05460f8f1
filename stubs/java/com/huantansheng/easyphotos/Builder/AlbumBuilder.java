// Stand-in for EasyPhotos 3.0.x's AlbumBuilder (library not served here): start(requestCode)
// opens ui.EasyPhotosActivity for a result; it shows the system image picker and answers with
// EasyPhotos.RESULT_PHOTOS.
package com.huantansheng.easyphotos.Builder;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final FragmentActivity activity;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The result comes back to the activity's onActivityResult with this request code. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
