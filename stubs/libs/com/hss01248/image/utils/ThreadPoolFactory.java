/*
 * Stand-in for hss01248 ImageLoader's thread pools (com.hss01248.image.utils.ThreadPoolFactory).
 */
package com.hss01248.image.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {

    private static ExecutorService normalPool;

    /** A shared pool for background work, one thread per core. */
    public static synchronized ExecutorService getNormalPool() {
        if (normalPool == null) {
            normalPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return normalPool;
    }
}
