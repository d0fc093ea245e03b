package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The "Me" tab of a logged-in customer counts the coupons the bank holds for them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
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
    }
}
