package com.evdetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evdetec.common.web.WebActivity;
import com.evdetec.home.main.dialog.AdDialog;
import com.evdetec.promotion.coupon.activity.CouponActivity;

import app.storage.MmkvStore;
import app.stub.server.BankServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App links on the launcher intent, Adjust's deferred link and the home tab's pop-up ad open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @After
    public void noDeferredLink() {
        System.clearProperty("adjust.deferredDeeplink");
    }

    @Test
    public void aWebLinkOpensTheWebPage() {
        String page = server.webHost() + "network-list";
        Activity splash = Screens.show(linkIntent(page));
        Intent toWeb = Screens.nextPastLoading(splash);
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(page, toWeb.getStringExtra("webUrl"));
    }

    @Test
    public void aLostCodeFallsBackToTheMainScreen() {
        // the guide has been seen at this version
        Context context = RuntimeEnvironment.getApplication();
        MmkvStore.putString("show_guide_version", app.bank.common.net.AppUtils.getVersionName(context));
        Activity splash = Screens.show(linkIntent("bankapp://v.bank.example/99"));
        Intent next = Screens.nextPastLoading(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adjustsDeferredLinkOpensOnTheMainScreen() throws Exception {
        String page = server.webHost() + "transfer-guidelines";
        System.setProperty("adjust.deferredDeeplink", page);
        Screens.launch();
        Screens.idleFor(500);
        // the guide's skip leads to the main screen, which opens the link that attribution gave
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent toWeb = Screens.nextPastLoading(main);
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals(page, toWeb.getStringExtra("webUrl"));
    }

    @Test
    public void thePopUpAdOpensItsLink() throws Exception {
        Screens.login("081200000001", "Secret123");
        // not shown yet today, and no update is offered before it
        MmkvStore.putLong("ad_pop_time", 0L);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 100;
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AdDialog ad = null;
        for (int i = 0; i < 100 && ad == null; i++) {
            Screens.idleFor(50);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AdDialog) {
                    ad = (AdDialog) fragment;
                }
            }
        }
        assertNotNull(ad);
        assertTrue(ad.getDialog().isShowing());
        // the ad's picture, fetched from the bank's web host
        for (int i = 0; i < 100 && ad.imageView.getDrawable() == null; i++) {
            Screens.idleFor(50);
        }
        Drawable picture = ad.imageView.getDrawable();
        assertTrue(String.valueOf(picture), picture instanceof BitmapDrawable && picture.getIntrinsicWidth() > 0);
        ad.imageView.performClick();
        Intent toCoupons = Screens.nextPastLoading(main);
        assertEquals(CouponActivity.class.getName(), toCoupons.getComponent().getClassName());
    }

    /** The launcher intent of the app, carrying a link. */
    private static Intent linkIntent(String link) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setData(Uri.parse(link));
        return intent;
    }
}
