package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evdetec.finance.experience.activity.ExpCouponDetailActivity;
import com.evdetec.finance.experience.activity.ExpCouponHistoryActivity;
import com.evdetec.finance.experience.activity.ExpCouponListActivity;
import com.evdetec.finance.experience.activity.ExpCouponRecordActivity;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The experience coupon after its days: the interest it earned each day and the coupon among the ended ones. The
 * bank's clock moves on here, so these run apart from ExpCouponTest, whose coupon is still to be used.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpCouponHistoryTest {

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
    public void theCouponsInterestRecordsAndHistoryAreListed() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/20");
        ExpCouponDetailActivity detail = (ExpCouponDetailActivity) Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(2000);
        detail.mTvUse.performClick();
        Screens.idleFor(2000);
        // the coupon's seven days pass
        server.advanceDays(7);
        loginAgain("081200000001", "Secret123");

        AppUtils.openUrl(home, "bankapp://v.bank.example/20");
        detail = (ExpCouponDetailActivity) Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(2000);
        detail.findViewById(R.id.tv_return).performClick();
        ExpCouponRecordActivity records = (ExpCouponRecordActivity) Screens.show(Screens.nextStarted(detail));
        Screens.idleFor(2000);
        Screens.layOut(records);
        List<String> texts = Screens.texts(records);
        // a day of Neo Now's 4.5% on Rp10,000,000, each of the seven days
        assertEquals(texts.toString(), 7, texts.stream().filter("Rp1,232.88"::equals).count());

        detail.findViewById(R.id.ll_more).performClick();
        ExpCouponListActivity list = (ExpCouponListActivity) Screens.show(Screens.nextStarted(detail));
        Screens.idleFor(2000);
        // no coupon is active or available any more: the empty list keeps its link to the history
        View link = Screens.viewWithText(list.getWindow().getDecorView(), list.getString(R.string.finance_experience_history));
        assertNotNull(link);
        link.performClick();
        ExpCouponHistoryActivity history = (ExpCouponHistoryActivity) Screens.show(Screens.nextStarted(list));
        Screens.idleFor(2000);
        Screens.layOut(history);
        texts = Screens.texts(history);
        // the coupon under the ended ones
        assertTrue(texts.toString(), texts.contains("Rp10.000.000 experience fund"));
        assertTrue(texts.toString(), texts.contains("Rp10,000,000.00"));
    }

    /**
     * After the bank's days passed the session's idle time: the Me tab finds the session expired, the app opens its
     * login screen, and the customer logs in again.
     */
    static void loginAgain(String phone, String password) throws Exception {
        Screens.meTab();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.login(phone, password);
    }
}
