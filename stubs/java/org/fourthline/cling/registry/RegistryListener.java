package org.fourthline.cling.registry;

// Stand-in for Cling's RegistryListener (library not served here): hears the renderers the
// Registry stand-in reports.

import org.fourthline.cling.model.meta.Device;

/**
 * Cling's RegistryListener also has discovery, update and removal callbacks; only this one exists
 * here.
 */
public interface RegistryListener {

    /** A renderer was found on the network. */
    void remoteDeviceAdded(Registry registry, Device device);
}
