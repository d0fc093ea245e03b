/*
 * Registers API and web base URLs for environment slots 0 through 6 when the object is built.
 * Going by the code's labels, slot 0 is production, 1 is dev, 2 is mock, 3 is test, 4 is sit, 5 is
 * pre and 6 is perf. Slots 1, 2 and 3 share the same web host.
 */
package app.net.host;

import app.config.AppConfig;

public class HostConfig {

    public HostConfig() {

        //prd
        AppConfig.setApiHost(0, "https://mobile-api.corp.example/");
        AppConfig.setWebHost(0, "https://m.corp.example/");

        //dev
        AppConfig.setApiHost(1, "http://203.0.113.10:8010/");
        AppConfig.setWebHost(1, "https://test-m.corp.example/");

        //mock
        AppConfig.setApiHost(2, "http://203.0.113.20:3000/mock/11/");
        AppConfig.setWebHost(2, "https://test-m.corp.example/");

        //test
        AppConfig.setApiHost(3, "https://test-mobile-api.corp.example/");
        AppConfig.setWebHost(3, "https://test-m.corp.example/");

        //pre
        AppConfig.setApiHost(5, "https://pre-mobile-api.corp.example/");
        AppConfig.setWebHost(5, "https://pre-m.corp.example/");

        //perf
        AppConfig.setApiHost(6,"https://perf-mobile-api.corp.example");
        AppConfig.setWebHost(6,"https://perf-m.corp.example");

        //sit
        AppConfig.setApiHost(4, "https://sit-mobile-api.corp.example/");
        AppConfig.setWebHost(4, "https://sit-m.corp.example/");

    }
}
