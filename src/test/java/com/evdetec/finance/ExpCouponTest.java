package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdetec.finance.experience.activity.ExpCouponDetailActivity;
import com.evdetec.finance.experience.activity.ExpCouponListActivity;
import com.evdetec.finance.experience.activity.ExpCouponResultActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The experience coupon the bank gave a Neo Now customer, opened by the app link of code 20 and used. */
@RunWith(RobolectricTestRunner.class)
public class ExpCouponTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theCouponIsUsed() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/20");
        Intent toDetail = Screens.nextPastLoading(home);
        assertEquals(ExpCouponDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        ExpCouponDetailActivity detail = (ExpCouponDetailActivity) Screens.show(toDetail);
        Screens.idleFor(2000);
        Screens.layOut(detail);
        List<String> texts = Screens.texts(detail);
        // the welcome coupon, ready to use
        assertTrue(texts.toString(), texts.contains("Rp10.000.000 experience fund"));
        assertTrue(texts.toString(), texts.contains("Rp10,000,000.00"));
        assertEquals(View.VISIBLE, detail.mTvUse.getVisibility());
        // used from the list of coupons (ExpCouponHistoryTest uses it from the detail)
        detail.findViewById(R.id.ll_more).performClick();
        ExpCouponListActivity list = (ExpCouponListActivity) Screens.show(Screens.nextStarted(detail));
        list.mTabLayout.getTabAt(1).view.performClick();
        Screens.idleFor(2000);
        Screens.layOut(list);
        View useNow = Screens.viewWithText(list.getWindow().getDecorView(), list.getString(R.string.common_use_now));
        useNow.performClick();
        Screens.idleFor(2000);

        ExpCouponResultActivity result = (ExpCouponResultActivity) Screens.show(Screens.nextStarted(list));
        Screens.idleFor(1000);
        Screens.layOut(result);
        texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp10,000,000.00"));
        assertTrue(texts.toString(), texts.contains("7 days"));
        // 7 days of Neo Now's 4.5% on Rp10,000,000
        assertTrue(texts.toString(), texts.contains("Rp8,630.14"));

        // done: the detail again, the coupon now in use and its fund counted
        result.openDetailAndFinish();
        ExpCouponDetailActivity inUse = (ExpCouponDetailActivity) Screens.show(Screens.nextStarted(result));
        Screens.idleFor(2000);
        Screens.layOut(inUse);
        assertEquals(View.VISIBLE, inUse.mTvActive.getVisibility());
        assertEquals("Rp10,000,000.00", inUse.mTvBalance.getText().toString());
    }
}
