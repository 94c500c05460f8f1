package org.fourthline.cling.registry;

// Stand-in for Cling's Registry (library not served here): no UPnP discovery can run on this
// machine (SSDP multicast is not allowed, only loopback), so the renderers it finds are the ones
// the system property dlna.standin names, e.g. -Ddlna.standin="客厅电视,书房投影". No multicast,
// no socket. Without the property nothing is found, as on a network with no renderer.

import org.fourthline.cling.model.meta.Device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The devices discovery has found. Each listener hears every renderer a search finds; a renderer
 * keeps its UDN (made from its name) from one search to the next.
 */
public class Registry {

    private final List<RegistryListener> listeners = new ArrayList<>();

    public synchronized void addListener(RegistryListener listener) {
        listeners.add(listener);
    }

    /** Searches the network: reports each renderer the dlna.standin setting names. */
    public void search() {
        String names = System.getProperty("dlna.standin", "");
        for (String name : names.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            UUID uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
            Device device = new Device("uuid:" + uuid, name);
            List<RegistryListener> current;
            synchronized (this) {
                current = new ArrayList<>(listeners);
            }
            for (RegistryListener listener : current) {
                listener.remoteDeviceAdded(this, device);
            }
        }
    }
}
