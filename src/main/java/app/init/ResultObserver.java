/*
 * Result callback that ignores every error and discards delivered data. Responses are used only to
 * record the first positive server time together with SystemClock.elapsedRealtime().
 */
package app.init;

import core.util.AppContext;
import android.os.SystemClock;


import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.net.callback.ResultCallback;

public class ResultObserver extends ResultCallback<Object> {
    @Override
    public boolean shouldIgnoreError(String str, String str2, Object obj) {
        return true;
    }

    @Override
    public void deliver(Object obj) {
    }

    @Override
    public void onEntityResult(BaseEntity<Object> baseEntity) {
        long resultTime = baseEntity.getResultTime();
        // Remember the first server time together with the local elapsed time
        if (AppContext.serverTime == 0L && resultTime > 0L) {
            AppContext.serverTime = resultTime;
            AppContext.serverTimeElapsed = SystemClock.elapsedRealtime();
        }
    }
}
