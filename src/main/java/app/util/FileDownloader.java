/*
 * Downloads a URL to a file path asynchronously with OkHttp. The body is streamed to disk in
 * 2048-byte chunks while a ProgressListener is told the percentage after each chunk. The listener
 * then receives either the absolute file path or an error message. Listener calls run on OkHttp's
 * callback thread, not the caller's thread.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */
public class FileDownloader {

    public static void download(String url, String path, ProgressListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built on each call, so downloads share no connection pool or settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; the percentage below
                    // then comes out negative.
                    long total = response.body().contentLength();
                    File file = new File(path);
                    fileOutputStream = new FileOutputStream(file);
                    long sum = 0;
                    int len = 0;
                    byte[] buffer = new byte[2048]; // 缓冲区
                    int progress;
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        sum += len;

                        // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 *
                        // 100 = 25.
                        progress = (int) ((sum * 1.0f / total) * 100);
                        listener.onProgress(progress);
                    }
                    // The data is flushed before onComplete, so the file is fully written when the
                    // path is reported.
                    fileOutputStream.flush();

                    listener.onComplete(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any failure while reading or writing, including a null body, goes to
                    // onError, and the partly written file stays on disk.
                    listener.onError(e.getMessage());
                } finally {
                    // Each stream is closed in its own try, so an error closing one does not stop
                    // the other from closing.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface ProgressListener {
        void onProgress(int progress);

        void onComplete(String path);

        void onError(String error);
    }
}
