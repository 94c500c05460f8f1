package com.melvinor.lib_screen.manager;

import org.fourthline.cling.support.model.item.Item;
import com.melvinor.lib_screen.entity.RemoteItem;

/**
 * The DLNA control point service and the media chosen for casting. No UPnP stack is available
 * here: while the service runs, renderers are reported to DeviceManager.addDevice;
 * stopping the service forgets them.
 */
public class ClingManager {

    private static final ClingManager INSTANCE = new ClingManager();

    private volatile boolean serviceRunning;
    private RemoteItem remoteItem;
    /** Media on this phone to cast; this app casts only network media, so it stays null. */
    private Item localItem;

    private ClingManager() {
    }

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    public void startClingService() {
        serviceRunning = true;
    }

    public void stopClingService() {
        serviceRunning = false;
        DeviceManager.getInstance().cleaList();
    }

    public boolean isServiceRunning() {
        return serviceRunning;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    public void setRemoteItem(RemoteItem remoteItem) {
        this.remoteItem = remoteItem;
    }

    public Item getLocalItem() {
        return localItem;
    }
}
