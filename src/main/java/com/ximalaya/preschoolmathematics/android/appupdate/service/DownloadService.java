/*
 * Runs the APK download for an app update as a started service. onStartCommand checks
 * UpdateManager for a URL and a download already under way, then download() clears any old file
 * and enqueues an OkHttp call whose callback streams the body to disk on OkHttp's thread.
 * Progress, completion and failure are posted to the main thread through mainHandler, where
 * progress, finished and failed update the listener and the notifications. The static
 * isDownloading flag blocks a second download until finished or failed clears it, and both of
 * those then stop the service.
 */
package com.ximalaya.preschoolmathematics.android.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import app.update.DownloadListener;
import app.update.UpdateConfig;
import app.update.UpdateManager;
import app.update.util.UpdateFileUtils;
import app.update.util.UpdateFlags;
import app.update.util.UpdateNotifier;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK described by UpdateManager.getInstance() with OkHttp, reports the progress to
 * the configured DownloadListener and the notifications, and then opens the system installer
 * (through the FileProvider whose authority is the package name).
 */
public class DownloadService extends Service {
    /**
     * Passed as the tag to UpdateFlags.checkFlag.
     */
    public static final String TAG = "DownloadService";
    /**
     * Notifications are refreshed at most every this many ms; posting each chunk floods the
     * notification manager.
     */
    public static final long NOTIFY_INTERVAL = 500;

    /**
     * Static so it outlives a single service instance. It is set true in download and set false
     * only on the main thread in finished or failed, so starts that arrive in between are ignored.
     */
    public static boolean isDownloading;

    /**
     * OkHttp runs its callbacks on a worker thread, so listener and notification work is posted
     * through this handler to the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public OkHttpClient client = new OkHttpClient();

    /**
     * Started-only service: returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateManager manager = UpdateManager.getInstance();
        // Ignores the start when there is no manager, no URL or an empty URL, or a download is
        // already running.
        if (manager == null || manager.getApkUrl() == null || manager.getApkUrl().isEmpty() || isDownloading) {
            // A download in progress keeps the service alive, so it is stopped only when nothing
            // is running; stopSelf(startId) does nothing if a newer start has arrived.
            if (!isDownloading) {
                stopSelf(startId);
            }
            // Not recreated after the system kills it, so an interrupted download is not resumed
            // automatically.
            return START_NOT_STICKY;
        }
        download(manager);
        return START_NOT_STICKY;
    }

    public final void download(final UpdateManager manager) {
        final UpdateConfig config = manager.getConfiguration();
        final DownloadListener listener = config.getOnDownloadListener();
        // -1 means no icon was configured, so the launcher icon is used.
        final int icon = manager.getSmallIcon() == -1 ? R.mipmap.ic_launcher : manager.getSmallIcon();
        final File dir = saveDir(manager.getDownloadPath());
        final String apkName = manager.getApkName();
        // Removes any earlier APK with this name before the new one is written.
        UpdateFileUtils.deleteFile(dir.getAbsolutePath(), apkName);
        // Set before the call is enqueued, so another start that arrives while the request is
        // pending is ignored.
        isDownloading = true;
        UpdateFlags.checkFlag(TAG, "download " + manager.getApkUrl() + " to " + dir);

        if (config.isShowBgdToast()) {
            ToastUtils.showShort("正在后台下载新版本…");
        }
        if (listener != null) {
            listener.start();
        }
        if (config.isShowNotification()) {
            UpdateNotifier.showSimpleNotification(this, icon, "开始下载", "可稍后查看下载进度");
        }

        Request request = new Request.Builder().url(manager.getApkUrl()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e, config, listener, icon);
            }

            @Override
            public void onResponse(Call call, Response response) {
                RandomAccessFile out = null;
                InputStream in = null;
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same failure path as a network error; for example, a 404 reports "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength() is -1 when the server sends no length. In that case progress
                    // shows 0 percent.
                    final int total = (int) body.contentLength();
                    out = UpdateFileUtils.openRandomAccessFile(dir.getAbsolutePath(), apkName);
                    if (out == null) {
                        throw new IOException("cannot write " + apkName + " in " + dir);
                    }
                    in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int read;
                    // Starting at 0 makes the first chunk always report, because now - 0 exceeds
                    // NOTIFY_INTERVAL.
                    long lastNotify = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        long now = System.currentTimeMillis();
                        // Throttles the reports. For example, if chunks arrive every 100 ms, only
                        // about every fifth one posts progress.
                        if (now - lastNotify >= NOTIFY_INTERVAL) {
                            lastNotify = now;
                            progress(total, done, manager, config, listener, icon);
                        }
                    }
                    // The final report runs after the loop, so the listener sees the full byte
                    // count even if the last chunk fell inside a throttle interval.
                    progress(total, done, manager, config, listener, icon);
                    finished(UpdateFileUtils.getFile(dir.getAbsolutePath(), apkName), config, listener, icon);
                } catch (IOException e) {
                    failed(e, config, listener, icon);
                } finally {
                    // Runs on both success and failure, and closing errors are swallowed so they
                    // cannot replace the download's outcome.
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
            }
        });
    }

    /**
     * The configured folder; the app's own external files folder when that one cannot be created
     * (shared storage is not writable without the storage permission).
     */
    public final File saveDir(String path) {
        // createDir can fail, for example on shared storage without the permission. The
        // isDirectory and canWrite check then falls through to the app's own folders.
        if (path != null && !path.isEmpty()) {
            UpdateFileUtils.createDir(path);
            File dir = new File(path);
            if (dir.isDirectory() && dir.canWrite()) {
                return dir;
            }
        }
        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // storage is used instead.
        File dir = getExternalFilesDir(null);
        return dir != null ? dir : getFilesDir();
    }

    public final void progress(final int total, final int done, final UpdateManager manager, final UpdateConfig config,
                               final DownloadListener listener, final int icon) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.downloading(total, done);
                }
                if (config.isShowNotification() && config.isShowProgress()) {
                    // Multiplying as a long avoids int overflow. For example, 5,000,000 of
                    // 20,000,000 bytes gives 25. With an unknown length, both the percent and the
                    // max are 0.
                    int percent = total > 0 ? (int) (done * 100L / total) : 0;
                    UpdateNotifier.showProgressNotification(DownloadService.this, icon,
                            "正在下载新版本 " + manager.getApkVersionName(), percent + "%", total > 0 ? 100 : 0, percent);
                }
            }
        });
    }

    public final void finished(final File apk, final UpdateConfig config, final DownloadListener listener, final int icon) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared on the main thread before the listener runs, so a start issued
                // afterwards, for example from a notification, is accepted.
                isDownloading = false;
                UpdateFlags.checkFlag(TAG, "done " + apk);
                if (listener != null) {
                    listener.done(apk);
                }
                if (config.isShowNotification()) {
                    UpdateNotifier.showInstallNotification(DownloadService.this, icon, "下载完成", "点击进行安装", apk);
                }
                // Opens the installer only when the configuration asks for it; otherwise the
                // install notification remains.
                if (config.isJumpInstallPage()) {
                    install(apk);
                }
                // Stops without a start id, so the service ends even if other starts were queued
                // meanwhile.
                stopSelf();
            }
        });
    }

    public final void failed(final Exception e, final UpdateConfig config, final DownloadListener listener, final int icon) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                isDownloading = false;
                UpdateFlags.checkFlag(TAG, "failed " + e);
                if (listener != null) {
                    listener.error(e);
                }
                if (config.isShowNotification()) {
                    // Tapping this notification starts the service again.
                    UpdateNotifier.showDownloadNotification(DownloadService.this, icon, "下载失败", "点击重新下载");
                }
                // As in finished, the service stops once the failure is reported.
                stopSelf();
            }
        });
    }

    /**
     * Opens the system installer for the APK.
     */
    public final void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the activity is started from a Service context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName(), apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Skips null and ignores errors from close().
     */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
