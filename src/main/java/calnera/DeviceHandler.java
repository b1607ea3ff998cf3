package calnera;

/**
 * Handler the controller hands to an event-driven device in DeviceEvInstance.receiverInit.
 */
public interface DeviceHandler {
}
