package app.security.event;

/**
 * The device setting of the account changed (SetupCallback posts it on RxBus).
 */
public class DeviceSetupEvent {
}
