package com.melvinor.lib_screen.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found by discovery, as listed in DeviceManager.
 */
public class ClingDevice {

    /**
     * DeviceManager tells entries apart by this device's UDN.
     */
    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
