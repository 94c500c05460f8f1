package app.update;

import android.app.NotificationChannel;

/**
 * Behaviour of one app update: notifications, forced update, install after download, listeners.
 */
public class UpdateConfig {
    /**
     * Notification id used for all update notifications.
     */
    public int notifyId = 1011;
    /**
     * Notification channels exist only from Android 8 (API 26); null leaves the channel to
     * UpdateNotifier.
     */
    public NotificationChannel notificationChannel;
    public boolean showNotification = true;
    public boolean showProgress = true;
    public boolean jumpInstallPage = true;
    /**
     * Set through setEnableLog; there is no setter under this field's name.
     */
    public boolean debugEnabled;
    public boolean showBgdToast = true;
    /**
     * Off by default: an update is optional unless set.
     */
    public boolean forcedUpgrade;
    /**
     * showDialog and allowCancel have no getters; UpdateManager reads these fields directly.
     */
    public boolean showDialog = true;
    /**
     * Only applied to an optional update: UpdateManager ignores it when forcedUpgrade is set.
     */
    public boolean allowCancel = true;
    public DownloadListener onDownloadListener;
    /**
     * No setter exists, so this listener is only set by assigning the field.
     */
    public OnButtonClickListener onButtonClickListener;

    public int getNotifyId() {
        return notifyId;
    }

    /**
     * null: UpdateNotifier uses its default channel "appUpdate".
     */
    public NotificationChannel getNotificationChannel() {
        return notificationChannel;
    }

    /**
     * Post the download and install notifications.
     */
    public UpdateConfig setShowNotification(boolean showNotification) {
        // Each setter returns this, so a configuration can be built in one chain.
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * While downloading, keep a notification with the progress bar up to date.
     */
    public UpdateConfig setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Open the system installer as soon as the download is complete.
     */
    public UpdateConfig setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    /**
     * Debug output of the update module (UpdateFlags).
     */
    public UpdateConfig setEnableLog(boolean enableLog) {
        this.debugEnabled = enableLog;
        return this;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Toast "downloading in the background" when the download starts.
     */
    public UpdateConfig setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    /**
     * A forced update: the dialog cannot be closed and stays up showing the progress.
     */
    public UpdateConfig setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    /**
     * Show the update dialog first; false starts the download at once.
     */
    public UpdateConfig setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    /**
     * An optional update's dialog may be closed with back or an outside tap.
     */
    public UpdateConfig setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
        return this;
    }

    public UpdateConfig setOnDownloadListener(DownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public DownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }
}
