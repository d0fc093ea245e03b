/*
 * Turns incoming Firebase messages into system notifications and passes them on to registered
 * listeners. onMessageReceived delegates to sendNotification and routes any exception to the
 * configured error handler, while onNewToken hands refreshed tokens to the push manager.
 * sendNotification parses the data payload into an AppMessage. It then fills a notification
 * builder from data fields first, and from the Firebase notification payload and manifest metadata
 * second. It wires click and dismiss broadcasts and either shows the notification at once or
 * starts an image load. All configuration is read from the shared PushManager instance.
 */
package com.melsaria.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import app.push.AppMessage;
import app.push.ErrorHandler;
import app.push.ImageNotifier;
import app.push.IntParser;
import app.push.MessageListener;
import app.push.ImageRequest;
import app.push.NotificationHelper;
import app.push.PushConfig;
import app.push.PushManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hss01248.image.ImageLoader;

import java.util.Map;

public class AppPushMessagingService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Declared outside the try so the catch can use it; if reading the config throws, it stays
		// null and only the stack trace is printed.
		ErrorHandler errorHandler = null;
		try {
			errorHandler = PushManager.getInstance().config.errorHandler;
			sendNotification(remoteMessage);
		} catch (Throwable t) {
			if (errorHandler != null) {
				errorHandler.onError(t);
			}
			t.printStackTrace();
		}
	}

	@Override
	public void onNewToken(String token) {
		try {
			// A failure here is only printed; this method does not retry the dispatch.
			PushManager.getInstance().dispatchToken(token);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns quietly for a null message or a null data map. It throws NullPointerException when
	 * config.placeholder is null, and onMessageReceived reports that exception to the error
	 * handler.
	 */
	public final void sendNotification(RemoteMessage remoteMessage) {
		if (remoteMessage == null) {
			return;
		}
		PushConfig config = PushManager.getInstance().config;
		AppMessage pushMessage;
		// A null data map leaves pushMessage null, which ends the method before any notification
		// work.
		if (remoteMessage.getData() == null) {
			pushMessage = null;
		} else {
			Map<String, String> data = remoteMessage.getData();
			pushMessage = new AppMessage();
			String uid = data.get("uid");
			String pushType = data.get("pushType");
			String type = data.get("type");
			String createTime = data.get("createTime");
			String pushTime = data.get("pushTime");
			String cmd = data.get("cmd");
			String viewType = data.get("viewType");
			pushMessage.messageId = data.get("id");
			// A missing, empty or non-numeric uid becomes 0, so both "abc" and "" give uid 0.
			long parsedUid = 0L;
			if (!TextUtils.isEmpty(uid)) {
				try {
					parsedUid = Long.parseLong(uid);
				} catch (Exception e) {
					parsedUid = 0L;
				}
			}
			pushMessage.uid = parsedUid;
			// Each numeric field becomes 0 when absent or empty; otherwise IntParser parses it
			// with 0 as the default.
			pushMessage.pushType = TextUtils.isEmpty(pushType) ? 0 : IntParser.parseIntOrDefault(pushType, 0);
			pushMessage.type = TextUtils.isEmpty(type) ? 0 : IntParser.parseIntOrDefault(type, 0);
			pushMessage.title = data.get("title");
			pushMessage.pushTitle = data.get("pushTitle");
			pushMessage.msg = data.get("msg");
			pushMessage.url = data.get("url");
			pushMessage.notificationBarImgUrl = data.get("notificationBarImgUrl");
			pushMessage.messageCenterImgUrl = data.get("messageCenterImgUrl");
			// createTime and pushTime go through the int parser and are then widened to long.
			pushMessage.createTime = TextUtils.isEmpty(createTime) ? 0L : IntParser.parseIntOrDefault(createTime, 0);
			pushMessage.pushTime = TextUtils.isEmpty(pushTime) ? 0L : IntParser.parseIntOrDefault(pushTime, 0);
			pushMessage.pushId = data.get("pushId");
			pushMessage.pushData = data.get("pushData");
			pushMessage.cmd = TextUtils.isEmpty(cmd) ? 0 : IntParser.parseIntOrDefault(cmd, 0);
			pushMessage.viewType = TextUtils.isEmpty(viewType) ? 0 : IntParser.parseIntOrDefault(viewType, 0);
			pushMessage.reportPassthrough = data.get("reportPassthrough");
		}
		if (pushMessage == null) {
			return;
		}

		ImageRequest notificationImage = null;
		// The placeholder only decides whether an ImageRequest is built; its value is not
		// otherwise read here.
		if (config.placeholder != null) {
			notificationImage = new ImageRequest();
			notificationImage.notificationTitle = pushMessage.pushTitle;
			notificationImage.notificationContent = pushMessage.msg;
			notificationImage.clickUrl = pushMessage.url;
			// view type 5 shows the notification bar image
			if (5 == pushMessage.viewType
					&& !TextUtils.isEmpty(pushMessage.notificationBarImgUrl)) {
				notificationImage.imageUrl = pushMessage.notificationBarImgUrl;
			}
		}
		// With no placeholder there is no request, and the thrown exception stops the method
		// before any notification is shown.
		if (null == notificationImage) {
			throw new NullPointerException();
		}

		final PackageManager packageManager = getPackageManager();
		final String packageName = getPackageName();
		Bundle metaData;

		// Manifest metadata supplies the default channel, icon and colour; an empty bundle makes
		// each of those lookups fall through to the next choice.
		try {
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			if (applicationInfo != null && applicationInfo.metaData != null) {
				metaData = applicationInfo.metaData;
			} else {
				metaData = Bundle.EMPTY;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("FirebasePusher", "Couldn't get own application info: " + e);
			metaData = Bundle.EMPTY;
		}
		final RemoteMessage.Notification remoteMessageNotification = remoteMessage.getNotification();
		String channelId = null;

		// channelId is still null at this point, so the channel comes from the Firebase
		// notification payload when one is present.
		if (TextUtils.isEmpty(channelId) && remoteMessageNotification != null) {
			channelId = remoteMessageNotification.getChannelId();
		}

		// notification channels only apply when the app targets API 26 or above
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			try {
				int targetSdkVersion = getPackageManager()
						.getApplicationInfo(getPackageName(), 0).targetSdkVersion;
				// Apps targeting below 26 get a null channel, as do devices below API 26 and a
				// failed package lookup.
				if (targetSdkVersion >= 26) {
					NotificationManager notificationManager = (NotificationManager) getSystemService(
							Context.NOTIFICATION_SERVICE);
					// The labelled block tries the message's channel, then the manifest default,
					// then a fallback channel. break exits as soon as an existing channel is
					// found, so later choices are skipped.
					resolveChannel:
					{
						if (!TextUtils.isEmpty(channelId)) {
							NotificationChannel notificationChannel = notificationManager
									.getNotificationChannel(channelId);
							if (notificationChannel == null) {
								Log.w("FirebasePusher", "Notification Channel requested ("
										+ channelId + ") has not been created by the app. Manifest configuration, "
										+ "or default, value will be used.");
							} else {
								break resolveChannel;
							}
						}

						if (!TextUtils.isEmpty(metaData.getString("com.google.firebase.messaging.default_notification_channel_id"))) {
							channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
							NotificationChannel notificationChannel = notificationManager
									.getNotificationChannel(channelId);
							if (notificationChannel == null) {
								Log.w("FirebasePusher", "Notification Channel set in AndroidManifest.xml has "
										+ "not been created by the app. Default value will be used.");
							} else {
								break resolveChannel;
							}
						} else {
							Log.w("FirebasePusher", "Missing Default Notification Channel metadata in AndroidManifest. "
									+ "Default value will be used.");
						}
						// Reached only when neither earlier channel exists. The fallback channel
						// is created on first use, with its label taken from a string resource
						// looked up by name.
						channelId = "fcm_fallback_notification_channel";
						NotificationChannel notificationChannel = notificationManager
								.getNotificationChannel(channelId);
						if (notificationChannel == null) {
							int notification_channel_string_id = getResources()
									.getIdentifier("fcm_fallback_notification_channel_label", "string", getPackageName());
							String text;
							text = getString(notification_channel_string_id);
							notificationChannel = new NotificationChannel("fcm_fallback_notification_channel",
									text, NotificationManager.IMPORTANCE_DEFAULT);
							notificationManager.createNotificationChannel(notificationChannel);
						}
					}
				} else {
					channelId = null;
				}
			} catch (PackageManager.NameNotFoundException e) {
				channelId = null;
			}
		} else {
			channelId = null;
		}

		// A null channel id is passed through on targets where channels do not apply.
		final Builder notification = new Builder(this, channelId);
		// Data payload text wins; the Firebase notification title and body are used only when the
		// matching data field is empty.
		String title = notificationImage.notificationTitle;
		if (TextUtils.isEmpty(title) && remoteMessageNotification != null) {
			title = remoteMessageNotification.getTitle();
		}

		if (!TextUtils.isEmpty(title)) {
			notification.setContentTitle(title);
		}

		String messageBody = notificationImage.notificationContent;
		if (TextUtils.isEmpty(messageBody) && remoteMessageNotification != null) {
			messageBody = remoteMessageNotification.getBody();
		}

		// Big text style lets a long body expand instead of being cut to one line.
		if (!TextUtils.isEmpty(messageBody)) {
			notification.setContentText(messageBody);
			BigTextStyle style = new BigTextStyle();
			style.bigText(messageBody);
			notification.setStyle(style);
		}

		// A non-zero icon from the push config is used as is. Otherwise the icon is searched in
		// this order: named drawable, named mipmap, manifest default, app icon, then the platform
		// default app icon. Each candidate must pass isValidIconResource before it is accepted.
		int icon = config.smallIcon;
		if (icon == 0) {
			final Resources resources = getResources();
			String iconName;
			if (remoteMessageNotification != null) {
				iconName = remoteMessageNotification.getIcon();
			} else {
				iconName = null;
			}
			boolean notificationIconExists = false;
			if (!TextUtils.isEmpty(iconName)) {
				// getIdentifier returns 0 for an unknown name, which skips the validity check and
				// moves on to the next lookup.
				icon = resources.getIdentifier(iconName, "drawable", packageName);
				if (icon != 0) {
					notificationIconExists = NotificationHelper.isValidIconResource(resources, icon);
				}
				if (!notificationIconExists) {
					icon = resources.getIdentifier(iconName, "mipmap", packageName);
					if (icon != 0) {
						notificationIconExists = NotificationHelper.isValidIconResource(resources, icon);
					}
				}
				if (!notificationIconExists) {
					Log.w("FirebasePusher", "Icon resource " + iconName + " not found. Notification will use default icon.");
				}
			}

			if (!notificationIconExists) {
				icon = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
				if (icon != 0) {
					notificationIconExists = NotificationHelper.isValidIconResource(resources, icon);
				}
			}

			if (!notificationIconExists) {
				try {
					int appIconResId = packageManager.getApplicationInfo(packageName, 0).icon;
					if (appIconResId != 0) {
						icon = appIconResId;
						notificationIconExists = NotificationHelper.isValidIconResource(resources, icon);
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.w("FirebasePusher", "Couldn't get own application info: " + e);
				}
			}

			if (!notificationIconExists) {
				icon = android.R.drawable.sym_def_app_icon;
			}
		}
		notification.setSmallIcon(icon);

		// sound is still null here, so it can only come from the Firebase notification payload.
		String sound = null;
		if (TextUtils.isEmpty(sound) && remoteMessageNotification != null) {
			sound = remoteMessageNotification.getSound();
		}

		if (!TextUtils.isEmpty(sound)) {
			final Resources resources = getResources();
			Uri soundUri;
			if (TextUtils.isEmpty(sound)) {
				soundUri = null;
			} else if ("default".equals(sound)
					|| resources.getIdentifier(
					sound, "raw", packageName) == 0) {
				soundUri = RingtoneManager.getDefaultUri(
						RingtoneManager.TYPE_NOTIFICATION);
			} else {
				soundUri = Uri.parse(
						ContentResolver.SCHEME_ANDROID_RESOURCE
								+ "://" + packageName + "/raw/" + sound);
			}
			if (soundUri != null) {
				notification.setSound(soundUri);
			}
		}

		final PendingIntent contentIntent;
		Intent clickIntent;
		// Click targets are tried in order: the data url as a VIEW intent, the payload click
		// action as an intent action, the payload link, then the app's launch intent. setPackage
		// limits each explicit intent to resolving within this app.
		String clickLink = notificationImage.clickUrl;

		if (!TextUtils.isEmpty(clickLink)) {
			Uri clickUri = Uri.parse(clickLink);
			clickIntent = new Intent(Intent.ACTION_VIEW);
			clickIntent.setPackage(packageName);
			clickIntent.setData(clickUri);
			clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else if (remoteMessageNotification != null && !TextUtils.isEmpty(remoteMessageNotification.getClickAction())) {
			clickLink = remoteMessageNotification.getClickAction();
			clickIntent = new Intent(clickLink);
			clickIntent.setPackage(packageName);
			clickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else if (remoteMessageNotification != null && remoteMessageNotification.getLink() != null) {
			clickLink = remoteMessageNotification.getLink().toString();
			clickIntent = new Intent(Intent.ACTION_VIEW);
			clickIntent.setPackage(packageName);
			clickIntent.setData(remoteMessageNotification.getLink());
			clickIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			clickIntent = packageManager.getLaunchIntentForPackage(packageName);
			if (clickIntent == null) {
				Log.w("FirebasePusher", "No activity found to launch app");
			} else {
				// clickLink records which target was chosen; for the launch intent it ends up as
				// the package name.
				clickLink = packageName;
			}
		}

		clickIntent.putExtra("push_message", pushMessage);
		// Incrementing nextId gives each PendingIntent its own request code, so
		// FLAG_CANCEL_CURRENT does not cancel another notification's intent. FLAG_IMMUTABLE is
		// added from API 23.
		contentIntent = PendingIntent.getActivity(this, NotificationHelper.nextId.incrementAndGet(),
				clickIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
						: PendingIntent.FLAG_CANCEL_CURRENT);

		// A tap sends a NOTIFICATION_OPEN broadcast carrying the message, the activity
		// PendingIntent and the chosen link, instead of starting the activity directly. Swiping
		// the notification away sends NOTIFICATION_DISMISS with the message.
		notification.setContentIntent(NotificationHelper.createBroadcast(this,
				new Intent("com.melsaria.push.NOTIFICATION_OPEN")
						.putExtra("push_message", pushMessage)
						.putExtra("pending_intent", contentIntent)
						.putExtra("click_link", clickLink)));
		Intent dismissIntent = new Intent(
				"com.melsaria.push.NOTIFICATION_DISMISS").putExtra("push_message", pushMessage);
		notification.setDeleteIntent(NotificationHelper.createBroadcast(this, dismissIntent));

		// The colour comes from the payload, or else from the manifest default colour resource. An
		// unparsable string or a missing resource only logs, leaving color null so no colour is
		// set.
		Integer color = null;
		if (Build.VERSION.SDK_INT >= 21) {
			String notificationColor = null;
			if (remoteMessageNotification != null) {
				notificationColor = remoteMessageNotification.getColor();
			}

			if (!TextUtils.isEmpty(notificationColor)) {
				try {
					color = Color.parseColor(notificationColor);
				} catch (IllegalArgumentException e) {
					Log.w("FirebasePusher", "Color is invalid: " + notificationColor + ". Notification will use " +
							"default color.");
				}
			}

			if (color == null) {

				final int defaultNotificationColor = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
				if (defaultNotificationColor != 0) {
					try {
						color = ContextCompat.getColor(this, defaultNotificationColor);
					} catch (Resources.NotFoundException e) {
						Log.w("FirebasePusher","Cannot find the color resource referenced in AndroidManifest.");
					}
				}
			}
		}
		if (color != null) {
			notification.setColor(color);
		}

		// autoCancel is read from the ImageRequest; this method does not assign it.
		notification.setAutoCancel(notificationImage.autoCancel);

		// Each optional payload field is copied only when present, so the builder keeps its own
		// defaults otherwise.
		if (remoteMessageNotification != null && remoteMessageNotification.getNotificationCount() != null) {
			notification.setNumber(remoteMessageNotification.getNotificationCount());
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getTicker() != null) {
			notification.setTicker(remoteMessageNotification.getTicker());
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getNotificationPriority() != null) {
			notification.setPriority(remoteMessageNotification.getNotificationPriority());
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getVisibility() != null) {
			notification.setVisibility(remoteMessageNotification.getVisibility());
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getEventTime() != null) {
			notification.setShowWhen(true);
			notification.setWhen(remoteMessageNotification.getEventTime());
		}

		// Without payload timings, a fixed vibration pattern is set.
		if (remoteMessageNotification != null && remoteMessageNotification.getVibrateTimings() != null) {
			notification.setVibrate(remoteMessageNotification.getVibrateTimings());
		} else {
			notification.setVibrate(new long[]{0, 100, 200, 300});
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getLightSettings() != null) {
			int[] lightSettings = remoteMessageNotification.getLightSettings();
			// The light settings are passed as colour, on time and off time, in that order.
			notification.setLights(lightSettings[0], lightSettings[1],
					lightSettings[2]);
		}

		// The defaults are DEFAULT_ALL, minus any sound, vibration or lights the message sets itself,
		// unless the message's default-sound flag is set. In that case
		// they are DEFAULT_SOUND, plus vibrate or lights only when their default flags are set.
		int defaults = Notification.DEFAULT_SOUND;
		// Example: a payload with a sound and vibrate timings, and no default flags, gives
		// DEFAULT_ALL minus DEFAULT_SOUND and DEFAULT_VIBRATE, which leaves DEFAULT_LIGHTS; no
		// payload at all gives DEFAULT_ALL.
		if (remoteMessageNotification == null || !remoteMessageNotification.getDefaultSound()) {
			defaults = Notification.DEFAULT_ALL;
			if (!TextUtils.isEmpty(sound)) {
				defaults &= ~Notification.DEFAULT_SOUND;
			}
			if (remoteMessageNotification != null && remoteMessageNotification.getVibrateTimings() != null) {
				defaults &= ~Notification.DEFAULT_VIBRATE;
			}
			if (remoteMessageNotification != null && remoteMessageNotification.getLightSettings() != null) {
				defaults &= ~Notification.DEFAULT_LIGHTS;
			}
		}

		if (remoteMessageNotification != null && remoteMessageNotification.getDefaultVibrateSettings()) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		if (remoteMessageNotification != null && remoteMessageNotification.getDefaultLightSettings()) {
			defaults |= Notification.DEFAULT_LIGHTS;
		}
		notification.setDefaults(defaults);

		// The data image URL, which is set only for view type 5, takes precedence; otherwise the
		// payload image URL is used.
		String imageUrl = notificationImage.imageUrl;
		if (TextUtils.isEmpty(imageUrl)) {
			RemoteMessage.Notification remoteMessageNotification1 = remoteMessage.getNotification();
			if (remoteMessageNotification1 != null) {
				Uri imageUri = remoteMessageNotification1.getImageUrl();
				if (imageUri != null) {
					imageUrl = imageUri.toString();
				}
			}
		}

		//load and show
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageRequest finalNotificationImage = notificationImage;
			Builder finalNotification = notification;
			// With an image, the ImageNotifier receives the request, the builder and the service
			// for the bitmap load, and this method makes no show call itself.
			ImageLoader.with(this).url(imageUrl).asBitmap(new ImageNotifier(finalNotificationImage,
					finalNotification, this));
		} else {
			// Without an image, the notification is built and shown at once.
			NotificationHelper.show(this, null, notification.build());
		}
		// Listeners are notified only after the notification is shown or its image load has
		// started, and only if no earlier step threw.
		for (MessageListener listener : PushManager.getInstance().listeners) {
			listener.onMessage(pushMessage);
		}
	}
}
