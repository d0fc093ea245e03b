/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging
 * .RemoteMessage): a push message as the host delivers it, in the extras of the service's intent.
 * Extras named "notification.<field>" (title, body, icon, imageUrl, sound, color, clickAction,
 * channelId, link, ticker, notificationPriority, visibility, notificationCount, eventTime,
 * defaultSound, defaultVibrateSettings, defaultLightSettings, and the comma lists lightSettings
 * "color,onMs,offMs" and vibrateTimings) make up the notification; every other string extra is
 * data.
 */
package com.google.firebase.messaging;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    static final String NOTIFICATION_PREFIX = "notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Map<String, String> notificationFields = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                notificationFields.put(key.substring(NOTIFICATION_PREFIX.length()), (String) value);
            } else {
                data.put(key, (String) value);
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notificationFields.isEmpty() ? null : new Notification(notificationFields);
    }

    public static class Notification {
        private final Map<String, String> fields;

        Notification(Map<String, String> fields) {
            this.fields = fields;
        }

        public String getTitle() {
            return fields.get("title");
        }

        public String getBody() {
            return fields.get("body");
        }

        public String getIcon() {
            return fields.get("icon");
        }

        public Uri getImageUrl() {
            return uri("imageUrl");
        }

        public String getSound() {
            return fields.get("sound");
        }

        public String getColor() {
            return fields.get("color");
        }

        public String getClickAction() {
            return fields.get("clickAction");
        }

        public String getChannelId() {
            return fields.get("channelId");
        }

        public Uri getLink() {
            return uri("link");
        }

        public String getTicker() {
            return fields.get("ticker");
        }

        public Integer getNotificationPriority() {
            return integer("notificationPriority");
        }

        public Integer getVisibility() {
            return integer("visibility");
        }

        public Integer getNotificationCount() {
            return integer("notificationCount");
        }

        public Long getEventTime() {
            String value = fields.get("eventTime");
            return value == null ? null : Long.valueOf(value);
        }

        public boolean getDefaultSound() {
            return Boolean.parseBoolean(fields.get("defaultSound"));
        }

        public boolean getDefaultVibrateSettings() {
            return Boolean.parseBoolean(fields.get("defaultVibrateSettings"));
        }

        public boolean getDefaultLightSettings() {
            return Boolean.parseBoolean(fields.get("defaultLightSettings"));
        }

        /** Color, on time and off time (ms); the color as #RRGGBB. */
        public int[] getLightSettings() {
            String value = fields.get("lightSettings");
            if (value == null) {
                return null;
            }
            String[] parts = value.split(",");
            if (parts.length != 3) {
                throw new IllegalArgumentException("lightSettings needs color,onMs,offMs: " + value);
            }
            return new int[]{Color.parseColor(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    Integer.parseInt(parts[2].trim())};
        }

        public long[] getVibrateTimings() {
            String value = fields.get("vibrateTimings");
            if (value == null) {
                return null;
            }
            String[] parts = value.split(",");
            long[] timings = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                timings[i] = Long.parseLong(parts[i].trim());
            }
            return timings;
        }

        private Uri uri(String key) {
            String value = fields.get(key);
            return value == null ? null : Uri.parse(value);
        }

        private Integer integer(String key) {
            String value = fields.get(key);
            return value == null ? null : Integer.valueOf(value);
        }
    }
}
