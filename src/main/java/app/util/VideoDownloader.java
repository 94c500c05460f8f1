/*
 * Starts an OkDownload task for a video URL unless one already exists for that URL, naming the
 * file after the start timestamp with a temporary suffix. When the download finishes, it records a
 * VideoCacheDao row linking the lesson id and server URL to the downloaded path and to the same
 * path with the real suffix, expiring 48 hours after the start. It then posts an EventBus event
 * keyed by the video id, shows a toast and posts a system notification. The stored real path is
 * computed by string replacement; this method does not rename the file.
 */
package app.util;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.callback.SaveCallback;

import app.config.Constants;

public class VideoDownloader {
    /**
     * 下载过期时间
     */
    public static int expirationMinutes = 48 * 60;
    /**
     * 文件的真实有效后缀
     */
    public static String videoSuffix = ".mp4";
    /**
     * 下载时临时后缀
     */
    public static String tempSuffix = ".sure";

    public static void downloadVideo(final String url,final Integer videoId,final String title){
        // Captured once so that the temporary name, the real name and the stored times share one
        // timestamp T, as in T.sure and T.mp4.
        long startTime = System.currentTimeMillis();
        OkDownload.getInstance().setFolder(Constants.DOWNLOAD_TAG);
        GetRequest<File> request = OkGo.<File>get(url);
        // Tasks are keyed by URL, so a second request for the same URL only shows a toast.
        if (OkDownload.getInstance().hasTask(url)){
            ToastUtils.showShort("正在下载学习内容…");
        }else {
            DownloadTask downloadTask = OkDownload.request(url, request);

            downloadTask.register(new DownloadListener(url) {
                @Override
                public void onStart(Progress progress) {
                    ToastUtils.showShort("开始下载学习内容…");
                }

                @Override
                public void onError(Progress progress) {
                }

                @Override
                public void onProgress(Progress progress) {
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    String message = "onFinish==" + startTime + progress;
                    VideoCacheDao videoCacheDao = new VideoCacheDao();
                    videoCacheDao.setDownloadName(startTime + tempSuffix);
                    videoCacheDao.setDownloadPath(file.getPath());
                    // replace swaps every ".sure" in the path, not only the trailing suffix.
                    videoCacheDao.setReallyPath(file.getPath().replace(tempSuffix, videoSuffix));
                    videoCacheDao.setReallyName(startTime + videoSuffix);
                    videoCacheDao.setDownloadTime(startTime);
                    // 60 * 1000 * expirationMinutes is computed in int before the long addition,
                    // which fits for 2880 but would overflow above 35791 minutes.
                    videoCacheDao.setExpirationTime(startTime + 60 * 1000 * expirationMinutes);
                    videoCacheDao.setVideoId(videoId);//关联单节课id
                    videoCacheDao.setVideoServerUrl(url);
                    videoCacheDao.setReformsuffix(1);//是否已经完成后缀的改造
                    videoCacheDao.save();
                    // The event is a string made of the constant followed by the id, so id 12
                    // appends "12".
                    EventBus.getDefault().post(Constants.EVENT_VIDEO_CACHED + String.valueOf(videoId));

                    ToastUtils.showShort("下载完成并保留48小时，没有WiFi也能看学习内容了哟");
                    videoCacheDao.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                        }
                    });
                    // The short constructor uses notification id 1, so each finished download
                    // replaces the previous download notification.
                    NotificationHelper notificationHelper = new NotificationHelper(ContextUtils.getAppContext(), R.mipmap.ic_launcher_round, title, "下载完成并保留48小时，没有WiFi也能看学习内容了哟");
                    notificationHelper.show();
                }
            });
            downloadTask.save();

            // Sets the temporary file name before start so the finished file carries the ".sure"
            // suffix that onFinish replaces.
            downloadTask.fileName(startTime + tempSuffix);
            downloadTask.start();
        }
    }
}
