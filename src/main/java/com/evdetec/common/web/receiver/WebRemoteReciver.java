/*
 * Listens for one broadcast action and, when its "remote_message_key" extra holds an IntParcelable
 * whose value is 1, kills the process the receiver runs in.
 */
package com.evdetec.common.web.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import app.web.parcel.IntParcelable;

import app.log.AppLog;

public class WebRemoteReciver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Broadcasts with any other action are ignored, so only this action string can lead to the
        // shutdown below.
        if (!"com.melsaria.baseuilibrary.web_remote_action".equals(action)) {
            return;
        }
        IntParcelable bean = intent.getParcelableExtra("remote_message_key");
        if (bean == null) {
            return;
        }
        // Only a value of 1 ends the process; for any other value the receiver just logs.
        if (bean.value == 1) {
            int myId = Process.myPid();
            Process.killProcess(myId);
        }
        AppLog.logVerbose("========接收到主进程的广播消息");
    }
}
