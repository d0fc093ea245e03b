/*
 * Bound service whose onBind hands each binding client a new WebContext built with this service as
 * its context.
 */
package com.evdetec.common.web.aidl.mainprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.web.impl.WebContext;

/**
 * 主进程中的远程通信服务
 *
 */
public class MainRemoteService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new WebContext(this);
    }
}
