/*
 * A concurrent Runnable queue whose poll always returns null, so queued tasks are never taken out
 * through poll.
 */
package com.zalvevo.libbase2;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 用于SpUtil的线程队列
 */
public final class SpUtilQueue extends ConcurrentLinkedQueue<Runnable> {

    public SpUtilQueue() {
        super();
    }

    /**
     * 重写该方法，始终返回null，不取出队列中的任务
     */
    @Override
    public Runnable poll() {
        return null;
    }
}
