package com.melvinor.lib_screen.event;

/**
 * Posted on the default EventBus whenever the list of renderers in DeviceManager changes.
 */
public class DeviceEvent {
}
