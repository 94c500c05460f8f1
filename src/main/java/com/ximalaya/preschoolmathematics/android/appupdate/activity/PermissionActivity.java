package com.ximalaya.preschoolmathematics.android.appupdate.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;

/**
 * Transparent step of the app update: asks for the storage permission the APK download needs,
 * then starts DownloadService and closes.
 */
public class PermissionActivity extends Activity {
    public static final int REQUEST_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the window is created translucent.
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        // Below Android 6 (M) permissions are granted at install time, so no request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            startDownload();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array means the request was interrupted, and it counts as a refusal.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // From Android 10 on the permission is not granted to new apps any more; the service
        // then saves the APK in the app's own folder, which needs no permission.
        if (granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startDownload();
        } else {
            ToastUtils.showShort("请允许存储权限后再更新");
            finish();
        }
    }

    /**
     * Finishes right after starting the service, so the transparent page does not stay on top.
     */
    public final void startDownload() {
        startService(new Intent(this, DownloadService.class));
        finish();
    }
}
