package app.security.event;

/**
 * A device was bound to the account (UnbindDeviceCallback posts it on RxBus).
 */
public class DeviceBindEvent {
}
