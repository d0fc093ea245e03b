/*
 * Holds the environment name in a static field. Any value other than "release", ignoring case and
 * including the default "debug", counts as debug.
 */
package app.ui.toolbar;

/**
 * Application environment configuration
 */
public class AppEnv {
    public static String environment = "debug";

    public static void setEnvironment(String environment) {
        AppEnv.environment = environment;
    }

    public static boolean isDebugEnv() {
        return !"release".equalsIgnoreCase(environment);
    }
}
