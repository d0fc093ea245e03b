package com.evdetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import com.evdetec.common.web.WebActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link to the bank's web host opens in the app's web page, with the app's cookies and user agent. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aWebHostPageLoadsWithTheAppsCookies() throws Exception {
        String page = server.webHost() + "transfer-guidelines";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(from, page);
        Intent toWeb = Screens.nextPastLoading(from);
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        WebActivity web = (WebActivity) Screens.show(toWeb);
        Screens.idleFor(500);

        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getUserAgentString(),
                web.webView.getSettings().getUserAgentString().endsWith(" byb/1.0.0"));
        String cookies = CookieManager.getInstance().getCookie(page);
        assertTrue(cookies, cookies.contains("device-type=android"));
        assertTrue(cookies, cookies.contains("deviceId="));
    }
}
