package app.ui.widget;

import framework.mvvm.core.BaseModel;

import android.content.Context;

import app.request.RequestCache;

public class ClearCacheTask implements Runnable
{
    public final Context context;

    public ClearCacheTask(BaseModel pusher, Context context)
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
