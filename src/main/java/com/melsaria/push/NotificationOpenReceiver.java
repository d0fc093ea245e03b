package com.melsaria.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.push.AppMessage;
import app.push.MessageFilter;
import app.push.PushManager;

/**
 * Receives the NOTIFICATION_OPEN broadcast that a tap on a push notification sends (see
 * AppPushMessagingService): the push manager's filter sees the message first (it reports the
 * click); unless it returns true, the notification's activity PendingIntent is opened.
 */
public class NotificationOpenReceiver extends BroadcastReceiver {

	@Override
	@SuppressWarnings("unchecked")
	public void onReceive(Context context, Intent intent) {
		AppMessage message = intent.getParcelableExtra("push_message");
		MessageFilter<AppMessage> filter = (MessageFilter<AppMessage>) PushManager.getInstance().filter;
		if (filter != null && filter.accept(intent.getAction(), message)) {
			return;
		}
		PendingIntent open = intent.getParcelableExtra("pending_intent");
		if (open != null) {
			try {
				open.send();
			} catch (PendingIntent.CanceledException e) {
				Log.w("FirebasePusher", "The notification's intent was cancelled", e);
			}
		}
	}
}
