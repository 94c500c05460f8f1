package com.melvinor.lib_screen.manager;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;
import org.fourthline.cling.support.model.item.Item;
import com.melvinor.lib_screen.entity.RemoteItem;

/**
 * The DLNA control point service and the media chosen for casting. Starting the service searches
 * the registry, which reports each renderer it finds to DeviceManager.addDevice; stopping the
 * service forgets them.
 */
public class ClingManager {

    private static final ClingManager INSTANCE = new ClingManager();

    /**
     * Read by DeviceManager.addDevice to drop devices reported after a stop. volatile makes a stop
     * on one thread visible to the others.
     */
    private volatile boolean serviceRunning;
    private RemoteItem remoteItem;
    /** Media on this phone to cast; this app casts only network media, so it stays null. */
    private Item localItem;

    private ClingManager() {
    }

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new Registry and starts a new search. Devices reported twice are kept
     * once by DeviceManager's UDN check.
     */
    public void startClingService() {
        // Set before searching, so devices reported straight away are accepted.
        serviceRunning = true;
        Registry registry = new Registry();
        registry.addListener(new RegistryListener() {
            @Override
            public void remoteDeviceAdded(Registry registry, Device device) {
                DeviceManager.getInstance().addDevice(device);
            }
        });
        registry.search();
    }

    public void stopClingService() {
        // Cleared before the list is emptied, so devices still arriving are dropped and the list
        // stays empty.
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
