/*
 * Builds and posts one notification from an icon, a title and text. The constructors store the
 * values and immediately build a NotificationCompat.Builder for the channel id, which defaults to
 * the notification id as a string; show then posts it. On Android O and later it first creates a
 * default-importance channel with that id and posts through NotificationManager, while older
 * versions post through NotificationManagerCompat. Because the id stays fixed, showing again
 * replaces the earlier notification with the same id.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper extends ContextWrapper {
    /**
     * These defaults are always overwritten by the six-argument constructor.
     */
    public int notificationId = 1;
    public String channelId = "1";
    public int iconRes;
    public String title;
    public String content;
    public NotificationManager notificationManager;
    public NotificationManagerCompat compatManager;
    public NotificationCompat.Builder builder;

    public NotificationHelper(Context context, int icon, String title, String content) {
        // The short form uses notification id 1, which, with a null channel, gives channel "1".
        this(context, 1, null, icon, title, content);
    }

    public void show() {
        showNotification(builder);
    }

    public final void showNotification(NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
            notificationManager.notify(notificationId, builder.build());
        } else {
            initCompatManager();
            compatManager.notify(notificationId, builder.build());
        }
    }

    public final void createChannel() {//build and create notification channel
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does no new work, so calling this on
            // every show is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final void initCompatManager() {
        compatManager = NotificationManagerCompat.from(getApplicationContext());
    }

    public NotificationHelper(Context context, int notificationId, String channelId, int icon, String title, String content) {
        super(context);
        this.notificationId = notificationId;
        // A null channel id falls back to the notification id, for example id 7 gives channel "7".
        this.channelId = channelId == null ? notificationId + "" : channelId;
        this.iconRes = icon;
        this.title = title;
        this.content = content;
        // Runs last because the builder reads channelId, iconRes, title and content, which must
        // already be assigned.
        buildNotification();
    }

    public final void buildNotification() {
        builder = newBuilder(getApplicationContext(), this.channelId);
        builder.setSmallIcon(iconRes);
        builder.setContentTitle(title);
        builder.setContentText(content);
    }

    public final NotificationCompat.Builder newBuilder(Context context, String channelId) {
        // Assigns the builder field as well as returning it, so buildNotification's assignment
        // stores the same object.
        builder = new NotificationCompat.Builder(context, channelId);
        return builder;
    }
}
