package com.evdetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.melsaria.push.AppPushMessagingService;

import app.stub.server.BankServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message shows a notification whose tap opens its link in the app; the bank hears of both. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aPushShowsANotificationThatOpensItsLink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("id", "P1");
        push.putExtra("pushId", "P1");
        push.putExtra("pushTitle", "Your coupons");
        push.putExtra("msg", "A new coupon is waiting");
        push.putExtra("url", "bankapp://v.bank.example/18");
        Robolectric.buildService(AppPushMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Screens.idleFor(20);
            shown = shadowOf(manager).getAllNotifications();
        }
        assertFalse(shown.isEmpty());
        assertEquals(List.of("P1 2"), reports(1));
        Notification notification = shown.get(0);
        assertEquals("Your coupons", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new coupon is waiting", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("bankapp://v.bank.example/18", tap.getStringExtra("click_link"));
        Intent open = shadowOf((PendingIntent) tap.getParcelableExtra("pending_intent")).getSavedIntent();
        assertEquals("bankapp://v.bank.example/18", open.getDataString());

        // the tap opens the link in the app
        notification.contentIntent.send();
        Screens.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("bankapp://v.bank.example/18", opened.getDataString());
        assertEquals(List.of("P1 2", "P1 3"), reports(2));
    }

    /** The push events the bank was told of (id and report type), waiting a while for the given number. */
    private static List<String> reports(int count) throws Exception {
        List<String> reports = new ArrayList<>();
        for (int i = 0; i < 100 && reports.size() < count; i++) {
            Screens.idleFor(20);
            reports.clear();
            for (Map<String, Object> report : BankServer.start().pushReports()) {
                reports.add(report.get("id") + " " + report.get("reportType"));
            }
        }
        return reports;
    }
}
