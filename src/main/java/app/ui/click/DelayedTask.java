package app.ui.click;

import app.log.AppLog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 延迟任务
 * </pre>
 */
public class DelayedTask
{

    public ScheduledExecutorService executor;

    public Runnable task;

    public ScheduledFuture future;

    /*间隔(延迟)的时间*/
    public long delayMillis = 1_000;

    public long intervalMillis;

    /**
     * Time of the last click let through, in milliseconds; 0 until the first one.
     */
    public long lastClickTime;

    /**
     * The timeout is converted to milliseconds once, e.g. 2 SECONDS gives 2000. The no-argument
     * constructor leaves the delay at 1000 ms.
     */
    public DelayedTask(long timeout, TimeUnit timeUnit)
    {
        delayMillis = timeUnit.toMillis(timeout);

        AppLog.logWarning("unit:" + timeUnit.name() + ":" + delayMillis);
    }

    public DelayedTask()
    {
    }
}
