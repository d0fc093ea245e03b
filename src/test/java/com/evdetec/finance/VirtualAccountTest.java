package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying a virtual account from the transfer hub: the bank's order, confirmation, PIN, then the receipt. */
@RunWith(RobolectricTestRunner.class)
public class VirtualAccountTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aVirtualAccountIsPaidWithTheOrdersAmount() throws Exception {
        Screens.login("081200000001", "Secret123");
        TransferHomeActivity home = (TransferHomeActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), TransferHomeActivity.class));
        Screens.layOut(home);
        home.findViewById(R.id.tv_account).performClick();
        TransferVirtualAccountActivity va = (TransferVirtualAccountActivity) Screens.show(Screens.nextStarted(home));
        // a number the bank does not know
        va.mVANo.setText("8889999999999999");
        va.mNext.performClick();
        Screens.idleFor(1500);
        assertEquals("Virtual account not found", ShadowToast.getTextOfLatestToast());

        va.mVANo.setText("8881234567890123");
        va.mNext.performClick();
        Screens.idleFor(1500);

        TransferActivity transfer = (TransferActivity) Screens.show(Screens.nextStarted(va));
        Screens.idleFor(1500);
        transfer.confirmBtn.performClick();
        Screens.idleFor(1500);
        TransferConfirmDialog confirm = (TransferConfirmDialog) transfer.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Rp350,000.00", confirm.txtAmount.getText().toString());
        confirm.confirmBtn.performClick();

        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        pin.pinEdit.setText("123456");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp350,000.00"));
        assertTrue(texts.toString(), texts.contains("PT Listrik Kota"));
        assertTrue(texts.toString(), texts.contains("Bank Merdeka 8881234567890123"));
    }
}
