package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;


import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.activity.TimeDepositActivity;
import com.evdetec.finance.opendeposit.activity.NeoUltimaActivity;
import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.evdetec.finance.payment.activity.PaymentActivity;
import com.evdetec.finance.payment.activity.WaitingPaymentActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.PinVerifyActivity;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;
import finance.dialog.ConfirmDepositDialog;
import finance.dialog.RolloverTermDialog;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The time deposits a customer holds: the list from the portfolio, a deposit's detail, stopping its rollover. */
@RunWith(RobolectricTestRunner.class)
public class MyDepositsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aHeldDepositStopsRollingOver() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        openDeposit(home, "TD1M", "2000000");

        // my portfolio (code 19), its time-deposit card
        TimeDepositActivity deposits = timeDeposits(home);
        List<String> texts = Screens.texts(deposits);
        // the holdings: the deposit just opened, its product and amount
        assertTrue(texts.toString(), texts.contains("Deposito 1 Month"));
        assertTrue(texts.toString(), texts.contains("Rp2,000,000.00"));
        View row = Screens.listRow(deposits, "Deposito 1 Month");
        row.performClick();

        Intent toDetail = Screens.nextStarted(deposits);
        DepositDetailActivity detail = (DepositDetailActivity) Screens.show(toDetail);
        Screens.idleFor(2000);
        Screens.layOut(detail);
        assertEquals(detail.getString(R.string.finance_rollover_title_interest), detail.mRolloverValueView.getText().toString());
        detail.mSwitch.performClick();
        Screens.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.viewWithText(confirm.getWindow().getDecorView(), detail.getString(R.string.common_im_sure)).performClick();
        Screens.idleFor(2000);
        Screens.layOut(detail);
        texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.finance_rollover_title_none)));
        // the bank keeps it: the detail opened again shows no rollover either
        DepositDetailActivity again = (DepositDetailActivity) Screens.show(toDetail);
        Screens.idleFor(2000);
        assertEquals(detail.getString(R.string.finance_rollover_title_none), again.mRolloverValueView.getText().toString());
    }

    @Test
    public void anUnpaidOrderWaitsForPayment() throws Exception {
        Screens.login("081200000002", "Secret456");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentActivity payment = orderDeposit(home, "TD1M", "1500000", false);
        // the payment page counts down the half hour the bank gives for paying
        List<String> texts = Screens.texts(payment);
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("00:29:")));
        // paying from another bank: its VA code, with the bank's guide
        Screens.listRow(payment, "Bank Nusantara").performClick();
        Activity vaCode = Screens.show(Screens.nextPastLoading(payment));
        Screens.idleFor(2000);
        Screens.layOut(vaCode);
        texts = Screens.texts(vaCode);
        assertTrue(texts.toString(), texts.contains("Mobile banking > Transfer > Virtual Account"));
        vaCode.finish();
        // back on the payment page the loading has ended: no loading dialog over its accounts
        Screens.idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        payment.finish();

        TimeDepositActivity deposits = timeDeposits(home);
        // the count of orders waiting for payment, and the page that lists them
        deposits.findViewById(R.id.finance_deposit_time_paid).performClick();
        WaitingPaymentActivity waiting = (WaitingPaymentActivity) Screens.show(Screens.nextStarted(deposits));
        Screens.idleFor(2000);
        Screens.layOut(waiting);
        texts = Screens.texts(waiting);
        assertTrue(texts.toString(), texts.contains("Deposito 1 Month"));
        assertTrue(texts.toString(), texts.contains("Rp1,500,000.00"));
        // the half hour the bank gives for paying, counting down
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("Pay within 0:29:")));
    }

    /** The time deposits, from the time-deposit card of my portfolio (code 19). */
    static TimeDepositActivity timeDeposits(Activity home) throws Exception {
        AppUtils.openUrl(home, "bankapp://v.bank.example/19");
        Activity portfolio = Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(2000);
        Screens.layOut(portfolio);
        portfolio.findViewById(R.id.holding_deposit_container).performClick();
        TimeDepositActivity deposits = (TimeDepositActivity) Screens.show(Screens.nextStarted(portfolio));
        Screens.idleFor(2000);
        Screens.layOut(deposits);
        return deposits;
    }

    /**
     * Orders a time deposit of a product from its page, as OpenDepositTest does, with the product's rollover or none;
     * the payment page it reaches.
     */
    static PaymentActivity orderDeposit(Activity home, String productId, String amount, boolean noRollover)
            throws Exception {
        return orderDeposit(home, productId, amount, noRollover, null);
    }

    /** The same with the coupon whose card shows the given text, as OpenDepositTest chooses it, or none. */
    static PaymentActivity orderDeposit(Activity home, String productId, String amount, boolean noRollover,
            String coupon) throws Exception {
        AppUtils.openUrl(home, "bankapp://v.bank.example/13?productId=" + productId);
        NeoUltimaActivity product = (NeoUltimaActivity) Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(1500);
        product.onOpenClick();
        OpenDepositActivity open = (OpenDepositActivity) Screens.show(Screens.nextPastLoading(product));
        Screens.idleFor(1500);
        open.mAmountEditorView.inputView.setText(amount);
        open.mConditionsCheck.setChecked(true);
        if (noRollover) {
            open.findViewById(R.id.finance_open_deposit_automatic_rollover_group).performClick();
            Screens.idle();
            RolloverTermDialog terms = Screens.fragment(open, RolloverTermDialog.class);
            terms.recyclerView.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.finance_rollover_item_group_id).performClick();
        }
        if (coupon != null) {
            OpenDepositTest.chooseCoupon(open, coupon);
        }
        Screens.idleFor(1500);
        open.mOpenDepositView.performClick();
        Screens.idleFor(1000);
        ((ConfirmDepositDialog) open.getSupportFragmentManager().getFragments().get(0)).openDepositButton.performClick();
        PaymentActivity payment = (PaymentActivity) Screens.show(Screens.nextPastLoading(open));
        Screens.idleFor(2000);
        Screens.layOut(payment);
        return payment;
    }

    /** Opens a time deposit and pays it from the current account with the PIN. */
    private static void openDeposit(Activity home, String productId, String amount) throws Exception {
        pay(orderDeposit(home, productId, amount, false));
    }

    /** Pays an order from the current account with the PIN. */
    static void pay(PaymentActivity payment) throws Exception {
        View row = Screens.listRow(payment, "1000 **** **** 0001");
        row.performClick();
        PinVerifyActivity pin = (PinVerifyActivity) Screens.show(Screens.nextStarted(payment));
        pin.mPinEt.setText("123456");
        Screens.show(Screens.nextStarted(payment));
        Screens.idleFor(1000);
    }
}
