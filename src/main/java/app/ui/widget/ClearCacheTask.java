package app.ui.widget;

import android.content.Context;

import app.request.RequestCache;

public class ClearCacheTask implements Runnable
{
    public final Context context;

    public ClearCacheTask(Pusher pusher, Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        // Clears the request cache for the stored context on whichever thread runs this task.
        RequestCache.of(context).clear();
    }
}
