package calnera.listeners;

/**
 * Watcher of interfaces, attached and detached through ServiceHandler.
 */
public interface InterfaceDetectHandler {
}
