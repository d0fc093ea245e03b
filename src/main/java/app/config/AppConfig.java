package app.config;

import android.app.Application;

import app.net.host.HostConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * API and web hosts per environment (filled by HostConfig) and the current environment.
 * The system properties app.api.host and app.web.host, when set, are the hosts of every
 * environment.
 */
public class AppConfig {

    public static final int ENV_RELEASE = 0;

    public static final Map<Integer, String> apiHosts = new HashMap<>();
    public static final Map<Integer, String> webHosts = new HashMap<>();
    public static int currentEnv = ENV_RELEASE;
    public static Application application;

    public static void setApiHost(int env, String host) {
        String setting = System.getProperty("app.api.host");
        apiHosts.put(env, setting != null && !setting.isEmpty() ? setting : host);
    }

    public static void setWebHost(int env, String host) {
        String setting = System.getProperty("app.web.host");
        webHosts.put(env, setting != null && !setting.isEmpty() ? setting : host);
    }

    /**
     * env is the build's environment name: release, dev, mock, test, sit, pre or perf. The hosts of
     * every environment are filled here, before the first request builds its headers.
     */
    public static void init(Application application, String env) {
        AppConfig.application = application;
        String[] names = {"release", "dev", "mock", "test", "sit", "pre", "perf"};
        currentEnv = ENV_RELEASE;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(env)) {
                currentEnv = i;
            }
        }
        new HostConfig();
    }

    public static boolean isRelease() {
        return currentEnv == ENV_RELEASE;
    }

    public static boolean isDebug() {
        return !isRelease();
    }
}
