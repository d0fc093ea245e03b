package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.activity.DepositHistoryActivity;
import com.evdetec.finance.deposit.activity.DepositReceivedActivity;
import com.evdetec.finance.deposit.activity.TimeDepositActivity;
import com.evdetec.finance.deposit.fragment.DepositOfflineHistoryFragment;
import com.evdetec.finance.payment.activity.InvalidOrderActivity;
import com.evdetec.finance.payment.activity.OrderDetailActivity;
import com.evdetec.finance.payment.activity.WaitingPaymentActivity;
import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.home.message.activity.MessageActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;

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
 * Time deposits and orders after the bank's days pass: what a matured deposit paid out and the history that lists it,
 * an order not paid in time. The bank's clock moves on here, so these run apart from MyDepositsTest, whose
 * countdown reads the bank's time as the phone's.
 */
@RunWith(RobolectricTestRunner.class)
public class PastDepositsTest {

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
    public void aMaturedDepositShowsWhatItPaidOutAndIsInTheHistory() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyDepositsTest.pay(MyDepositsTest.orderDeposit(home, "TD3M", "2700000", true, "Rate increase"));
        // its row and its detail give one estimate, three months at 5.5% + 0.5% and the coupon's 1%; the detail shows
        // the first period and the coupon's extra interest
        TimeDepositActivity holding = MyDepositsTest.timeDeposits(home);
        assertTrue(Screens.texts(holding).toString(), Screens.texts(holding).contains("Rp47,250.00"));
        Screens.listRow(holding, "Deposito 3 Months").performClick();
        DepositDetailActivity detail = (DepositDetailActivity) Screens.show(Screens.nextStarted(holding));
        Screens.idleFor(2000);
        Screens.layOut(detail);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("Period 1"));
        assertEquals("Rp6,750.00", detail.mCouponExpectedValue.getText().toString());
        // the three months pass
        server.advanceDays(93);
        ExpCouponHistoryTest.loginAgain("081200000001", "Secret123");

        // the bank's message of the matured deposit, the newest one
        MainActivity main = (MainActivity) Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(1000);
        Screens.fragment(main, HomeFragment.class).msgIcon.performClick();
        MessageActivity messages = (MessageActivity) Screens.show(Screens.nextStarted(main));
        for (int i = 0; i < 100 && messages.itemProvider.getData().isEmpty(); i++) {
            Screens.idleFor(50);
        }
        Screens.layOut(messages);
        View row = Screens.listRow(messages, "Deposit matured");
        row.performClick();
        Intent toReceived = Screens.nextPastLoading(messages);
        assertEquals(DepositReceivedActivity.class.getName(), toReceived.getComponent().getClassName());
        DepositReceivedActivity received = (DepositReceivedActivity) Screens.show(toReceived);
        Screens.idleFor(2000);
        // the principal and its interest with the coupon's, paid to the current account, shown past the loading
        List<String> texts = Screens.texts(received);
        assertTrue(texts.toString(), texts.contains("Rp2,747,250.00"));
        assertEquals(received.getString(R.string.finance_rollover_title_none), received.txtRollover.getText().toString());

        // the time deposits' history lists it with the interest it paid
        TimeDepositActivity deposits = MyDepositsTest.timeDeposits(home);
        Screens.viewWithText(deposits.getWindow().getDecorView(), deposits.getString(R.string.finance_deposit_history_title))
                .performClick();
        DepositHistoryActivity history = (DepositHistoryActivity) Screens.show(Screens.nextStarted(deposits));
        Screens.idleFor(2000);
        Screens.layOut(history);
        texts = Screens.texts(history);
        assertTrue(texts.toString(), texts.contains("Rp2,700,000.00"));
        assertTrue(texts.toString(), texts.contains("Rp47,250.00"));
        // with the deposit he opened at a branch, the history has its Online and Offline tabs; Offline lists it
        assertTrue(history.mOnlineTextView.isShown());
        assertTrue(history.mOfflineTextView.isShown());
        Screens.tap(history, history.mOfflineTextView);
        Screens.idleFor(500);
        assertEquals(1, history.mViewPager.getCurrentItem());
        texts = Screens.texts(Screens.fragment(history, DepositOfflineHistoryFragment.class).getView());
        assertTrue(texts.toString(), texts.contains("+ Rp10,000,000.00"));
    }

    @Test
    public void anOrderNotPaidInTimeShowsItsDetail() throws Exception {
        Screens.login("081200000002", "Secret456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MyDepositsTest.orderDeposit(home, "TD1M", "1200000", false).finish();
        // the half hour for paying passes
        server.advanceDays(1);
        ExpCouponHistoryTest.loginAgain("081200000002", "Secret456");

        TimeDepositActivity deposits = MyDepositsTest.timeDeposits(home);
        deposits.findViewById(R.id.finance_deposit_time_paid).performClick();
        WaitingPaymentActivity waiting = (WaitingPaymentActivity) Screens.show(Screens.nextStarted(deposits));
        Screens.idleFor(2000);
        // with no order waiting, the page keeps its link to the expired orders
        View expired = Screens.viewWithText(waiting.getWindow().getDecorView(), waiting.getString(R.string.finance_expired));
        assertNotNull(expired);
        expired.performClick();
        InvalidOrderActivity invalid = (InvalidOrderActivity) Screens.show(Screens.nextStarted(waiting));
        Screens.idleFor(2000);
        Screens.layOut(invalid);
        View row = Screens.listRow(invalid, "Rp1,200,000.00");
        row.findViewById(R.id.root).performClick();

        OrderDetailActivity detail = (OrderDetailActivity) Screens.show(Screens.nextStarted(invalid));
        Screens.idleFor(2000);
        Screens.layOut(detail);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("Rp1,200,000.00"));
        // an expired order is bought again, not paid
        assertEquals(detail.getString(R.string.finance_repurchase), detail.mPayText.getText().toString());
    }
}
