package app.update;

import java.io.File;

/**
 * Progress of the APK download, called on the main thread.
 */
public interface DownloadListener {

    void start();

    /**
     * @param total         size of the APK in bytes (-1 when the server does not tell)
     * @param hasDownloaded bytes received so far
     */
    void downloading(int total, int hasDownloaded);

    void done(File apk);

    /**
     * e is the failure that ended the download.
     */
    void error(Exception e);
}
