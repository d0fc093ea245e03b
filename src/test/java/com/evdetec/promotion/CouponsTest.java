package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.finance.opendeposit.activity.NeoUltimaActivity;
import com.evdetec.main.Screens;
import com.evdetec.promotion.coupon.activity.CouponActivity;
import com.evdetec.promotion.coupon.fragment.CouponListFragment;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the welcome coupons of a customer, opened by the app link of code 18. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theAvailableTabListsTheWelcomeCoupons() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(profile, "bankapp://v.bank.example/18");
        Intent toCoupons = Screens.nextPastLoading(profile);
        assertEquals(CouponActivity.class.getName(), toCoupons.getComponent().getClassName());
        CouponActivity coupons = (CouponActivity) Screens.show(toCoupons);

        CouponListFragment available = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && (available == null || available.mAdapter.getData().isEmpty())) {
            Screens.idleFor(20);
            available = Screens.fragment(coupons, CouponListFragment.class);
        }
        Screens.layOut(coupons);
        List<String> texts = Screens.texts(coupons);
        assertTrue(texts.toString(), texts.contains("Rp50.000 off"));
        assertTrue(texts.toString(), texts.contains("+1% rate"));

        // "Use now" opens the deposit product that the coupon is for
        Screens.viewWithText(coupons.getWindow().getDecorView(), "Use now").performClick();
        Intent toProduct = Screens.nextPastLoading(coupons);
        assertEquals(NeoUltimaActivity.class.getName(), toProduct.getComponent().getClassName());
    }
}
