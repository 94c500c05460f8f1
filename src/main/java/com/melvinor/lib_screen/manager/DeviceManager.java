package com.melvinor.lib_screen.manager;

import com.melvinor.lib_screen.entity.ClingDevice;
import org.fourthline.cling.model.meta.Device;
import com.melvinor.lib_screen.event.DeviceEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The renderers found by discovery and the one selected for casting. Discovery reports devices
 * through addDevice, which are heard only while ClingManager's service runs; every
 * change of the list posts a DeviceEvent. The list object is kept for the life of the process, so
 * an adapter may hold it and only needs to refresh.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    /**
     * Copy-on-write lets an adapter iterate while discovery adds. Iterators see a snapshot and
     * never throw ConcurrentModificationException.
     */
    private final List<ClingDevice> clingDeviceList = new CopyOnWriteArrayList<>();
    private ClingDevice currClingDevice;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public List<ClingDevice> getClingDeviceList() {
        return clingDeviceList;
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    public void setCurrClingDevice(ClingDevice currClingDevice) {
        this.currClingDevice = currClingDevice;
    }

    /**
     * A renderer appeared. A device with the same UDN is listed only once.
     */
    public void addDevice(Device device) {
        // Reports that arrive after stopClingService are dropped, so the cleared list stays empty.
        if (!ClingManager.getInstance().isServiceRunning()) {
            return;
        }
        // The lock makes the duplicate check and the add one step. Otherwise two reports of the
        // same UDN on different threads could both pass find.
        synchronized (clingDeviceList) {
            if (find(device.getUdn()) != null) {
                return;
            }
            clingDeviceList.add(new ClingDevice(device));
        }
        // Posted outside the lock and only when a device was actually added.
        EventBus.getDefault().post(new DeviceEvent());
    }

    /**
     * Forgets all renderers and the selection.
     */
    public void cleaList() {
        // Locks the same object as addDevice. The selection is cleared together with the list, so
        // ControlManager finds no device afterwards.
        synchronized (clingDeviceList) {
            clingDeviceList.clear();
            currClingDevice = null;
        }
        // Posted even when the list was already empty.
        EventBus.getDefault().post(new DeviceEvent());
    }

    private ClingDevice find(String udn) {
        for (ClingDevice clingDevice : clingDeviceList) {
            String other = clingDevice.getDevice().getUdn();
            // Null UDNs count as equal, so at most one device without a UDN is kept.
            if (other == null ? udn == null : other.equals(udn)) {
                return clingDevice;
            }
        }
        return null;
    }
}
