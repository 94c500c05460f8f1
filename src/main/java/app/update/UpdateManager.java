package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.ximalaya.preschoolmathematics.android.appupdate.service.DownloadService;
import com.ximalaya.preschoolmathematics.android.view.dialog.UpdateHorzitalDialog;

/**
 * The app update: what to download (APK address, name, folder, version), the texts of the update
 * dialog and the UpdateConfig. download() shows the dialog (or starts the download);
 * DownloadService reads everything from getInstance().
 */
public class UpdateManager {
    /**
     * Holds only the latest create() result; a second create() replaces it, and DownloadService
     * then reads the new one.
     */
    public static UpdateManager instance;

    /**
     * May be an Activity (download() checks for one); the static instance keeps it until the next
     * create().
     */
    public Context context;
    public UpdateConfig configuration;
    public String apkName = "";
    public String apkUrl = "";
    public String downloadPath = "";
    /**
     * -1 means no icon was set.
     */
    public int smallIcon = -1;
    public boolean showNewerToast;
    /**
     * MIN_VALUE means no version was set: download() then skips the version check and always
     * offers the update.
     */
    public int apkVersionCode = Integer.MIN_VALUE;
    public String apkVersionName = "";
    public String apkDescription = "";
    public String title = "";
    public String topTitle = "";
    public String endTitle = "";
    public boolean ignoreVersion;
    /**
     * The update dialog while it is up; its setProgress shows the download progress.
     */
    public UpdateHorzitalDialog progressBar;

    /**
     * Starts a new update description; getInstance returns it afterwards.
     */
    public static UpdateManager create(Context context) {
        instance = new UpdateManager();
        instance.context = context;
        return instance;
    }

    /**
     * The manager made by create, or null before that.
     */
    public static UpdateManager getInstance() {
        return instance;
    }

    public UpdateManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public String getApkName() {
        return apkName;
    }

    public UpdateManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * Folder the APK is saved in.
     */
    public UpdateManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    /**
     * Small icon of the update notifications.
     */
    public UpdateManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    /**
     * Toast "already the latest version" when the offered version is not newer than the
     * installed one (download() then shows nothing).
     */
    public UpdateManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public UpdateManager setConfiguration(UpdateConfig configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * The configuration; a default one when none was set.
     */
    public UpdateConfig getConfiguration() {
        if (configuration == null) {
            configuration = new UpdateConfig();
        }
        return configuration;
    }

    public UpdateManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public UpdateManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public String getApkVersionName() {
        return apkVersionName;
    }

    /**
     * What the new version brings, shown in the dialog.
     */
    public UpdateManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public String getDescription() {
        return apkDescription;
    }

    public UpdateManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public UpdateManager setTopTitle(String topTitle) {
        this.topTitle = topTitle;
        return this;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public UpdateManager setEndTitle(String endTitle) {
        this.endTitle = endTitle;
        return this;
    }

    public String getEndTitle() {
        return endTitle;
    }

    /**
     * true skips this version: download() shows nothing.
     */
    public UpdateManager setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
        return this;
    }

    /**
     * Offers the update: shows the update dialog, or starts DownloadService at once when the
     * configuration says not to show a dialog.
     */
    public void download() {
        if (ignoreVersion) {
            return;
        }
        // Example: installed 25, offered 25 or lower, nothing is shown (at most the toast);
        // offered 26, the update goes on.
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                ToastUtils.showShort("当前已是最新版本");
            }
            return;
        }
        if (!getConfiguration().showDialog) {
            // Without a dialog the download starts even from a finishing Activity, because the
            // isFinishing check comes later.
            context.startService(new Intent(context, DownloadService.class));
            return;
        }
        // A dialog shown on a finishing Activity has no valid window, so nothing is shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressBar = new UpdateHorzitalDialog(context);
        // Only an optional update with allowCancel false is made non-cancelable here; a forced
        // update's dialog keeps its own setting.
        if (!getConfiguration().isForcedUpgrade() && !getConfiguration().allowCancel) {
            progressBar.setCancelable(false);
        }
        // The field is set before show(), so the download progress can reach the dialog through
        // getInstance().
        progressBar.show();
    }

    /**
     * Version code of the installed app, 0 when unknown.
     */
    public final int installedVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode keeps versionCodeMajor in the upper 32 bits; the int cast keeps
            // the lower 32, the plain versionCode.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any set apkVersionCode above 0 is offered.
            return 0;
        }
    }
}
