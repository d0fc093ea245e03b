package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdetec.common.web.WebActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "Me" tab of a logged-in customer counts the coupons the bank holds for them and opens the bank's About page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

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
    public void theMeTabCountsTheCoupons() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ShadowToast.reset();
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(2000);
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        assertNull(ShadowToast.getTextOfLatestToast());
        // the two welcome coupons
        assertEquals(View.VISIBLE, me.txtCouponCount.getVisibility());
        assertEquals("2", me.txtCouponCount.getText().toString());

        // About opens the bank's page in the app's web page; the web host serves it
        me.getView().findViewById(R.id.about_container).performClick();
        WebActivity about = (WebActivity) Screens.show(Screens.nextStarted(main));
        Screens.idleFor(500);
        String page = shadowOf(about.webView).getLastLoadedUrl();
        assertEquals(server.webHost() + "en/about", page);
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>About us</h1>"));
    }
}
