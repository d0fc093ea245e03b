package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.evdetec.finance.opendeposit.activity.NeoUltimaActivity;
import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.evdetec.finance.opendeposit.activity.OpenDepositResultActivity;
import com.evdetec.finance.payment.activity.PaymentActivity;
import com.evdetec.login.activity.ProtocolWebActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.PinVerifyActivity;

import app.bank.common.net.AppUtils;
import app.ui.dialog.DelegateBottomDialog;
import app.stub.server.BankServer;
import f.i.g.a.view.CouponDialog;
import finance.dialog.ConfirmDepositDialog;
import finance.dialog.RolloverTermDialog;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A time deposit opened from its product page, paid from the current account with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class OpenDepositTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aDepositIsOpenedAndPaid() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // the home banner's link of code 13
        AppUtils.openUrl(home, "bankapp://v.bank.example/13?productId=TD1M");
        NeoUltimaActivity product = (NeoUltimaActivity) Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(1500);
        product.onOpenClick();
        OpenDepositActivity open = (OpenDepositActivity) Screens.show(Screens.nextPastLoading(product));
        Screens.idleFor(1500);
        open.mAmountEditorView.inputView.setText("2000000");
        // a tap on the rollover shown opens the rollovers; a tap on another's title takes it
        Screens.tap(open, open.mRolloverView);
        RolloverTermDialog rollovers = Screens.fragment(open, RolloverTermDialog.class);
        Screens.layOut(rollovers);
        View sheet = rollovers.getDialog().getWindow().getDecorView();
        String principalOnly = open.getString(R.string.finance_rollover_title_principal);
        Screens.tap(sheet, Screens.viewWithText(sheet, principalOnly));
        assertEquals(principalOnly, open.mRolloverView.getText().toString());
        // a tap on the coupon text opens the coupons, the product's under Available; a tap on one chooses it
        chooseCoupon(open, "Rp50,000.00");
        Screens.idleFor(1500);
        // the page shows the coupon, and the estimate takes its Rp50,000 off the payment
        assertEquals("Rp50.000 off", open.mCouponSelectView.getText().toString());
        assertEquals("Rp1,950,000.00", open.mPaymentValueView.getText().toString());
        // the deposit's terms, read and agreed to on their page, tick the box
        Spanned terms = (Spanned) open.mConditionsView.getText();
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(open.mConditionsView);
        Intent toTerms = Screens.nextPastLoading(open);
        ProtocolWebActivity agreement = (ProtocolWebActivity) Screens.show(toTerms);
        Screens.idleFor(300);
        agreement.agreeButton.performClick();
        shadowOf(open).receiveResult(toTerms, shadowOf(agreement).getResultCode(), null);
        assertTrue(open.mConditionsCheck.isChecked());
        Screens.idleFor(1500);
        // the open button shows its word, and a tap on it opens the confirmation
        Screens.tap(open, Screens.viewWithText(open.getWindow().getDecorView(), open.getString(R.string.home_open_now)));
        Screens.idleFor(1000);
        ConfirmDepositDialog confirm = Screens.fragment(open, ConfirmDepositDialog.class);
        assertEquals("Rp2,000,000.00", confirm.amountView.getText().toString());
        confirm.openDepositButton.performClick();

        PaymentActivity payment = (PaymentActivity) Screens.show(Screens.nextPastLoading(open));
        Screens.idleFor(2000);
        Screens.layOut(payment);
        // pay from the current account: its row, then the PIN
        View row = Screens.listRow(payment, "1000 **** **** 0001");
        row.performClick();
        PinVerifyActivity pin = (PinVerifyActivity) Screens.show(Screens.nextStarted(payment));
        Screens.typePin(pin.mVirtualKeyboard, "123456");
        Intent toResult = Screens.nextStarted(payment);
        assertEquals(OpenDepositResultActivity.class.getName(), toResult.getComponent().getClassName());
        OpenDepositResultActivity result = (OpenDepositResultActivity) Screens.show(toResult);
        Screens.idleFor(2000);
        Screens.layOut(result);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp2,000,000.00"));
        // the bank took the coupon's Rp50,000 off the payment
        assertTrue(texts.toString(), texts.contains("Rp1,950,000.00"));
        assertEquals(View.VISIBLE, result.mDeductionAmountGroupView.getVisibility());
        assertEquals("Rp50,000.00", result.mDeductionAmountView.getText().toString());
        // a month at 5% + 0.5% on Rp2,000,000
        assertTrue(texts.toString(), texts.contains("Estimated total interest: Rp9,166.67"));
    }

    /** A tap on the coupon text opens the coupons; a tap on the card that shows the given text chooses it. */
    static void chooseCoupon(OpenDepositActivity open, String coupon) throws InterruptedException {
        Screens.tap(open, open.mCouponSelectView);
        DelegateBottomDialog coupons = Screens.fragment(open, DelegateBottomDialog.class);
        Screens.layOut(coupons);
        Screens.idleFor(500);
        Screens.layOut(coupons);
        View sheet = coupons.getDialog().getWindow().getDecorView();
        // the product's coupons lie in a list, scrolled until the card wanted shows
        RecyclerView cards = ((CouponDialog) coupons.getChildFragmentManager().getFragments().get(0)).recyclerView;
        for (int i = 1; Screens.viewWithText(sheet, coupon) == null; i++) {
            cards.scrollToPosition(i);
            Screens.layOut(coupons);
        }
        Screens.tap(sheet, Screens.viewWithText(sheet, coupon));
    }
}
