/*
 * Empty static hooks called by the default methods of ConfigManager.ConfigListener; both do
 * nothing with their arguments.
 */
package app.config;

public final class ConfigListenerKt {

    public static void notifyError(ConfigManager.ConfigListener listenerK, String code, String msg) {
    }

    public static void notifyComplete(ConfigManager.ConfigListener listenerK) {
    }
}
