package app.update.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import app.update.UpdateConfig;
import app.update.UpdateManager;

import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;

import java.io.File;

/**
 * 功能描述：通知工具---通知构造/显示类<br/>
 */
public final class UpdateNotifier {
    /**
     * 构建一个通知实例
     * @param context 上下文
     * @param smallIcon 小图标
     * @param contentTitle 内容标题
     * @param contentText 内容
     * @return 返回一个通知实例
     */
    public static NotificationCompat.Builder buildNotification(Context context, int smallIcon, String contentTitle, String contentText) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is only looked up from Android O on. Older versions have no channels,
            // so the id is unused there.
            channelId = getChannelId();
        }
        //然后构造一个通知出来
        return new NotificationCompat.Builder(context, channelId)
                //设置小图标
                .setSmallIcon(smallIcon)
                //设置标题
                .setContentTitle(contentTitle)
                //设置时间
                .setWhen(System.currentTimeMillis())
                //设置内容
                .setContentText(contentText)
                //设置点击后不自动取消
                .setAutoCancel(false)
                //设置为进行中
                .setOngoing(true);
    }

    /**
     * 显示下载的通知
     * @param context 上下文
     * @param smallIcon 小图标
     * @param contentTitle 标题
     * @param contentText 内容
     */
    public static void showDownloadNotification(Context context, int smallIcon, String contentTitle, String contentText) {
        //区分版本获取通知管理器
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //如果是8.0需要创建一个渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, a notification posted to a channel that does not exist is not shown, so
            // the channel is created before notify. Creating it again with the same id does not
            // duplicate it.
            createChannel(manager);
        }
        //打开后台服务的意图
        final Intent intent = new Intent(context, DownloadService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this
        // service and replaces its extras instead of creating a second one. From Android 12 on a
        // PendingIntent must say whether it is mutable; this one is not.
        final PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //然后构造一个通知出来
        final NotificationCompat.Builder notification = buildNotification(context, smallIcon, contentTitle, contentText)
                //设置点击可以删除的通知
                .setAutoCancel(true)
                //设置可以滑动的通知
                .setOngoing(false)
                //点击启动下载服务
                .setContentIntent(pendingIntent)
                //设置默认的通知
                .setDefaults(Notification.DEFAULT_SOUND);
        //去显示通知
        manager.notify(UpdateManager.getInstance().getConfiguration().getNotifyId(), notification.build());
    }

    /**
     * 显示普通的通知
     * @param context 上下文
     * @param smallIcon 小图标
     * @param contentTitle 标题
     * @param contentText 内容
     */
    public static void showSimpleNotification(Context context, int smallIcon, String contentTitle, String contentText) {
        //区分版本获取通知管理器
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //如果是8.0需要创建一个渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(manager);
        }
        //然后构造一个通知出来
        final NotificationCompat.Builder notification = buildNotification(context, smallIcon, contentTitle, contentText).setDefaults(Notification.DEFAULT_SOUND);
        //去显示通知
        manager.notify(UpdateManager.getInstance().getConfiguration().getNotifyId(), notification.build());
    }

    /**
     * 显示进行中的通知
     * @param context 上下文
     * @param smallIcon 小图标
     * @param contentTitle 标题
     * @param contentText 内容
     * @param max 最大进度
     * @param progress 当前进度
     */
    public static void showProgressNotification(Context context, int smallIcon, String contentTitle, String contentText, int max, int progress) {
        //区分版本获取通知管理器
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //构建一个通知实例
        final NotificationCompat.Builder notification = buildNotification(context, smallIcon, contentTitle, contentText).setProgress(max, progress, false);
        //去显示通知
        manager.notify(UpdateManager.getInstance().getConfiguration().getNotifyId(), notification.build());
    }

    /**
     * 显示安装的界面通知
     * @param context 上下文
     * @param smallIcon 小图标
     * @param contentTitle 标题
     * @param contentText 内容
     * @param file 文件
     */
    public static void showInstallNotification(Context context, int smallIcon, String contentTitle, String contentText, File file) {
        // Every notification here uses the same configured notify id, so cancelling that id
        // removes the download or progress notification before the install one is posted.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //取消之前的通知
        manager.cancel(UpdateManager.getInstance().getConfiguration().getNotifyId());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //跳转到安装页面
        intent.setAction(Intent.ACTION_VIEW);
        // This activity is launched from a PendingIntent outside any activity, so it needs its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置分类
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //7.0及以上通过FileProvider获取Uri
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String authority = context.getPackageName();
            uri = FileProvider.getUriForFile(context, authority, file);
            // Without this grant the installer cannot read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before N a plain file Uri works, but the installer must be able to read the file at
            // its location.
            uri = Uri.fromFile(file);
        }
        // The APK MIME type is what routes the view intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        //创建一个意图
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        //然后构造一个通知出来
        final Notification notification = buildNotification(context, smallIcon, contentTitle, contentText).setContentIntent(pendingIntent).build();
        //设置标志表示点击后删除通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //去显示通知
        manager.notify(UpdateManager.getInstance().getConfiguration().getNotifyId(), notification);
    }

    /**
     * 通知是否启用
     * @param context 上下文
     * @return 返回通知是否启用
     */
    public static boolean notificationsEnabled(Context context) {
        // This is false when the user has turned off notifications for the app. The notify calls
        // above do not check it.
        final NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    /**
     * 创建通知渠道
     * @param manager 通知管理器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel(NotificationManager manager) {
        // Unlike the other methods here, this one tolerates a null configuration and falls back to
        // the default channel.
        final UpdateConfig updateConfig = UpdateManager.getInstance().getConfiguration();
        NotificationChannel channel = null;
        if (updateConfig != null) {
            //可以获取定义的channel
            channel = updateConfig.getNotificationChannel();
        }
        // The default id "appUpdate" must stay equal to the fallback in getChannelId, or
        // notifications would point at a channel that was never created.
        if (channel == null) {
            //获取channel失败，创建默认的
            channel = new NotificationChannel(
                    //渠道ID
                    "appUpdate",
                    //提示给用户的渠道名字
                    "\u7248\u672c\u66f4\u65b0",
                    //重要性级别
                    NotificationManager.IMPORTANCE_LOW);
            //开启闪光
            channel.enableLights(true);
            //显示角标
            channel.setShowBadge(true);
        }
        // Repeated calls with an existing id only update the name and description. Importance and
        // other settings changed by the user are kept.
        manager.createNotificationChannel(channel);
    }

    /**
     * 获取渠道ID，如果定义了渠道，取渠道ID，否则取默认
     * @return 返回渠道ID
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String getChannelId() {
        //获取配置
        final NotificationChannel channel = UpdateManager.getInstance().getConfiguration().getNotificationChannel();
        //没有配置渠道,则取默认的渠道ID
        if (channel == null) {
            // Same id as the default channel built in createChannel.
            return "appUpdate";
        }
        //获取用户定义的渠道ID
        String channelId = channel.getId();
        // A configured channel with an empty id also falls back to "appUpdate", so the builder
        // never gets an empty id from this method.
        if (TextUtils.isEmpty(channelId)) {
            channelId = "appUpdate";
        }
        return channelId;
    }
}
