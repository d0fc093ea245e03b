package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdetec.finance.transfer.activity.BankChosenActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.finance.vip.activity.NeoNowTransferOutActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;
import f.i.b.n.dialog.TransferTargetDialog;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money out of Neo Now, opened by the app link of code 15, to the customer's current account. */
@RunWith(RobolectricTestRunner.class)
public class NeoNowTransferOutTest {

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
    public void aTransferOutGoesToTheCurrentAccount() throws Exception {
        Screens.login("081200000001", "Secret123");
        NeoNowActivity neoNow = NeoNowTest.openNeoNow();
        double neoBefore = NeoNowTest.money(neoNow.mTvAmount);
        double currentBefore = NeoNowTest.currentBalance(neoNow);

        neoNow.mTvTransferOut.performClick();
        NeoNowTransferOutActivity out = (NeoNowTransferOutActivity) Screens.show(Screens.nextStarted(neoNow));
        Screens.idleFor(2000);
        // the page opens in the own-account flow, without the other bank's account, bank and contact
        Screens.layOut(out);
        assertEquals("To my account", out.mTvBankType.getText().toString());
        assertFalse(out.mAccountNo.isShown() || out.mBankName.isShown() || out.findViewById(R.id.icon_contact_person).isShown());
        // taps on the texts: the account opens the accounts; "To my account" opens the choice, where
        // "To another bank" asks for the bank, whose field opens the bank list
        Screens.tap(out, out.mBeneficiaryAccount);
        Screens.fragment(out, AccountChosenDialog.class).dismiss();
        Screens.tap(out, out.mTvBankType);
        Screens.fragment(out, TransferTargetDialog.class).getView().findViewById(R.id.ll_other).performClick();
        Screens.idle();
        Screens.layOut(out);
        assertTrue(out.mAccountNo.isShown() && out.mBankName.isShown() && out.findViewById(R.id.icon_contact_person).isShown());
        Screens.tap(out, out.mBankName);
        assertEquals(BankChosenActivity.class.getName(), Screens.nextStarted(out).getComponent().getClassName());
        Screens.tap(out, out.mTvBankType);
        Screens.fragment(out, TransferTargetDialog.class).getView().findViewById(R.id.ll_neo).performClick();
        Screens.idle();
        out.mEditAmount.setText("200000");
        Screens.idleFor(500);
        out.mTvConfirm.performClick();
        Screens.idleFor(1500);
        TransferConfirmDialog confirm = Screens.fragment(out, TransferConfirmDialog.class);
        assertEquals("Rp200,000.00", confirm.txtAmount.getText().toString());
        confirm.confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(out));
        Screens.typePin(pin.keyboard, "123456");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextPastLoading(pin));
        Screens.idleFor(1500);
        assertTrue(Screens.texts(result).toString(), Screens.texts(result).contains("Rp200,000.00"));

        // Neo Now shows what the bank now holds, and the current account holds that much more
        Screens.idleFor(1500);
        assertEquals(AppUtils.formatMoney(neoBefore - 200000), neoNow.mTvAmount.getText().toString());
        assertEquals(currentBefore + 200000, NeoNowTest.currentBalance(neoNow), 0.001);
    }
}
