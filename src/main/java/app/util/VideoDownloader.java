package app.util;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.dao.VideoCacheDao;
import com.ximalaya.preschoolmathematics.android.util.ContextUtils;

import java.io.File;

import org.litepal.crud.callback.SaveCallback;

import app.config.Constants;

public class VideoDownloader {
    /**
     * 下载过期时间
     */
    public static int expirationMinutes = 30;
    /**
     * 文件的真实有效后缀
     */
    public static String videoSuffix = ".mp4";
    /**
     * 下载时临时后缀
     */
    public static String tempSuffix = ".sure";

    public static void downloadVideo(final String url,final Integer videoId,final String title){
        long startTime = System.currentTimeMillis();
        c.p.b.a_2.d().c(Constants.DOWNLOAD_TAG);
        GetRequest<File> request = c.p.a.a_2.<File>a(url);
        if (c.p.b.a_2.d().b(url)){
            ToastUtils.c("正在下载学习内容…");
        }else {
            c.p.b.c.b_2 downloadTask = c.p.b.a_2.a(url, request);

            downloadTask.a(new c.p.b.c.a_2(url) {
                @Override
                public void a(Progress progress) {
                    ToastUtils.c("开始下载学习内容…");
                }

                @Override
                public void b(Progress progress) {
                }

                @Override
                public void c(Progress progress) {
                }

                @Override
                public void a(File file, Progress progress) {
                    String message = "onFinish==" + startTime + progress;
                    VideoCacheDao videoCacheDao = new VideoCacheDao();
                    videoCacheDao.setDownloadName(startTime + tempSuffix);
                    videoCacheDao.setDownloadPath(file.getPath());
                    videoCacheDao.setReallyPath(file.getPath().replace(tempSuffix, videoSuffix));
                    videoCacheDao.setReallyName(startTime + videoSuffix);
                    videoCacheDao.setDownloadTime(startTime);
                    videoCacheDao.setExpirationTime(startTime + 60 * 1000 * expirationMinutes);
                    videoCacheDao.setVideoId(videoId);//关联单节课id
                    videoCacheDao.setVideoServerUrl(url);
                    videoCacheDao.setReformsuffix(1);//是否已经完成后缀的改造
                    videoCacheDao.save();
                    h.b.a.c_2.d().b(Constants.EVENT_VIDEO_CACHED + String.valueOf(videoId));

                    ToastUtils.c("下载完成并保留48小时，没有WiFi也能看学习内容了哟");
                    videoCacheDao.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                        }
                    });
                    NotificationHelper notificationHelper = new NotificationHelper(ContextUtils.getAppContext(), R.mipmap.ic_launcher_round, title, "下载完成并保留48小时，没有WiFi也能看学习内容了哟");
                    notificationHelper.show();
                }
            });
            downloadTask.a();

            downloadTask.a(startTime + tempSuffix);
            downloadTask.b();
        }
    }
}
