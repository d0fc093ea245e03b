/*
 * Shared singleton task that opens main tab 0. LanguageServiceImpl passes it to popAllActivity
 * when exit is requested.
 */
package personal.service;

import app.bank.common.net.AppUtils;


public final class ExitRunnable implements Runnable {

    public static final ExitRunnable instance = new ExitRunnable();

    private ExitRunnable() {
    }

    @Override
    public final void run() {
        AppUtils.openMainTab(0);
    }
}
