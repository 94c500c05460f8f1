// Stand-in for OkServer 2.0.x's DownloadTask (library not served here): downloads the request's
// url with OkGo's client into folder/fileName on a background thread and reports to the listeners
// on the main thread. Nothing is persisted; save() only keeps the API.
package com.lzy.okserver.download;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Downloads from byte 0 on each run, with no pause, remove or Range-based resume; OkServer's
 * DownloadTask has these and stores its Progress in a database.
 */
public class DownloadTask implements Runnable {

    private static final long PROGRESS_INTERVAL_MS = 300;

    public final Progress progress;
    private final Request<File, ? extends Request> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
    }

    public DownloadTask register(DownloadListener listener) {
        synchronized (listeners) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    /**
     * save() does nothing here and start() works without it; OkServer's start() throws
     * IllegalStateException unless save() was called first.
     */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    /** Queues the download unless it is already queued or running. */
    public synchronized DownloadTask start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return this;
        progress.status = Progress.WAITING;
        OkDownload.getInstance().getExecutor().execute(this);
        return this;
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        progress.exception = null;
        post(START, null);
        okhttp3.Response response = null;
        try {
            response = OkGo.getInstance().getOkHttpClient().newCall(request.generateRequest()).execute();
            if (response.code() >= 400) throw new HttpException(response.code(), response.message());
            if (progress.fileName == null) progress.fileName = nameFromUrl(progress.url, progress.tag);
            File folder = new File(progress.folder);
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new StorageException("cannot create folder " + folder);
            }
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getPath();
            ResponseBody body = response.body();
            progress.totalSize = body.contentLength();
            progress.currentSize = 0;
            long lastReport = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        post(PROGRESS, null);
                    }
                }
            } finally {
                out.close();
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            // The task leaves OkDownload's map on finish or error here; OkServer keeps it there
            // until remove() is called.
            OkDownload.getInstance().removeTask(progress.tag);
            post(PROGRESS, null);
            post(FINISH, file);
        } catch (Throwable e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            OkDownload.getInstance().removeTask(progress.tag);
            post(ERROR, null);
        } finally {
            if (response != null) response.close();
        }
    }

    private static String nameFromUrl(String url, String tag) {
        String path = okhttp3.HttpUrl.get(url).encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? tag : name;
    }

    private static final int START = 0, PROGRESS = 1, ERROR = 2, FINISH = 3;

    private void post(final int event, final File file) {
        final List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    if (event == START) listener.onStart(progress);
                    else if (event == PROGRESS) listener.onProgress(progress);
                    else if (event == ERROR) listener.onError(progress);
                    else listener.onFinish(file, progress);
                }
            }
        });
    }
}
