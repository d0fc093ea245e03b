package app.ui.widget;

import com.app.common.helper.CacheCleaner;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ClearCacheTask implements Runnable
{
    public final Context context;

    public ClearCacheTask(CacheCleaner cacheCleaner, Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        // Clears Glide's disk cache for the stored context on whichever thread runs this task.
        Glide.get(context).clearDiskCache();
    }
}
