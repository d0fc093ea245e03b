package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdetec.finance.experience.activity.ExpCouponListActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.finance.vip.activity.NeoNowTransferInActivity;
import com.evdetec.finance.vip.activity.NeoTransferInResultActivity;
import com.evdetec.finance.vip.dialog.TransferInPeerDialog;
import com.evdetec.finance.vip.fragment.TransferInPeerFragment;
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

/** Neo Now, opened by the app link of code 15: the customer's balance and rate, and a transfer in. */
@RunWith(RobolectricTestRunner.class)
public class NeoNowTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void neoNowShowsTheBalanceAndRateAndTakesATransferIn() throws Exception {
        Screens.login("081200000001", "Secret123");
        NeoNowActivity neoNow = openNeoNow();
        List<String> texts = Screens.texts(neoNow);
        // the Neo Now balance, and its rate of 4.5% with no extra over the product rate
        double neoBefore = money(neoNow.mTvAmount);
        String rate = neoNow.getString(R.string.finance_neo_interest_rate2,
                neoNow.getString(R.string.business_format_pa, "4.5%"), "0");
        assertTrue(texts.toString(), texts.contains(rate));

        // the welcome experience coupon waits unused: the coupon row shows its count, the experience fund's balance
        // and return stay hidden, and a tap on the row opens the customer's experience coupons
        assertEquals("1", neoNow.mTvCouponCount.getText().toString());
        assertFalse(texts.toString(), texts.contains(neoNow.getString(R.string.finance_experience_coupon)));
        assertFalse(texts.toString(), texts.contains(neoNow.getString(R.string.finance_return_yesterday)));
        assertFalse(texts.toString(), texts.contains(neoNow.getString(R.string.finance_coupon_details)));
        Screens.tap(neoNow, Screens.viewWithText(neoNow.getWindow().getDecorView(), neoNow.getString(R.string.finance_coupon)));
        Intent toCoupons = Screens.nextPastLoading(neoNow);
        assertNotNull(toCoupons);
        assertEquals(ExpCouponListActivity.class.getName(), toCoupons.getComponent().getClassName());

        // transfer in from the current account: its form, the confirm dialog, the PIN, the result
        neoNow.mTvTransferIn.performClick();
        NeoNowTransferInActivity transferIn = (NeoNowTransferInActivity) Screens.show(Screens.nextStarted(neoNow));
        Screens.idleFor(2000);
        Screens.layOut(transferIn);
        TransferInPeerFragment peer = transferIn.peerFragment;
        double currentBefore = money(peer.mTvBalance);
        // more than the current account holds: the form's own message, and no confirm
        peer.mEtAmount.setText(String.valueOf((long) currentBefore + 1));
        Screens.idleFor(500);
        assertEquals(View.VISIBLE, peer.mTvAmountError.getVisibility());
        assertEquals(transferIn.getString(R.string.finance_transfer_error_input_amount), peer.mTvAmountError.getText().toString());
        assertFalse(peer.mTvConfirm.isEnabled());
        peer.mEtAmount.setText("100000");
        Screens.idleFor(1500);
        // the first tap hides the keyboard and waits for the interest estimate; the second asks for it
        peer.mTvConfirm.performClick();
        Screens.idleFor(1500);
        peer.mTvConfirm.performClick();
        Screens.idleFor(1500);
        TransferInPeerDialog dialog = Screens.fragment(transferIn, TransferInPeerDialog.class);
        assertEquals("Rp100,000.00", dialog.txtAmount.getText().toString());
        dialog.confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transferIn));
        Screens.typePin(pin.keyboard, "123456");
        Activity result = Screens.show(Screens.nextPastLoading(pin));
        assertEquals(NeoTransferInResultActivity.class, result.getClass());
        Screens.idleFor(1500);
        Screens.layOut(result);
        assertTrue(Screens.texts(result).toString(), Screens.texts(result).contains("Rp100,000.00"));

        // "Done" goes back to Neo Now, which shows the balance the bank now holds
        Screens.viewWithText(result.getWindow().getDecorView(), "Done").performClick();
        Screens.idleFor(2000);
        Screens.layOut(neoNow);
        assertEquals(AppUtils.formatMoney(neoBefore + 100000), neoNow.mTvAmount.getText().toString());
        // and the current account it came from holds that much less
        assertEquals(currentBefore - 100000, currentBalance(neoNow), 0.001);
    }

    /** Neo Now, opened by the app link of code 15. */
    static NeoNowActivity openNeoNow() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/15");
        Intent toNeoNow = Screens.nextPastLoading(home);
        assertEquals(NeoNowActivity.class.getName(), toNeoNow.getComponent().getClassName());
        NeoNowActivity neoNow = (NeoNowActivity) Screens.show(toNeoNow);
        Screens.idleFor(2000);
        Screens.layOut(neoNow);
        return neoNow;
    }

    /** The current account's balance, as Neo Now's transfer-in form shows it. */
    static double currentBalance(NeoNowActivity neoNow) throws Exception {
        neoNow.mTvTransferIn.performClick();
        NeoNowTransferInActivity transferIn = (NeoNowTransferInActivity) Screens.show(Screens.nextStarted(neoNow));
        Screens.idleFor(2000);
        double balance = money(transferIn.peerFragment.mTvBalance);
        transferIn.finish();
        Screens.idleFor(700);
        return balance;
    }

    /** The amount in a text such as "Balance: Rp25,000,000.00". */
    static double money(TextView view) {
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.]", ""));
    }
}
