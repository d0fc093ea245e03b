package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.evdetec.finance.transfer.activity.BankChosenActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A transfer to a saved beneficiary at another bank: amount, confirmation, PIN typed key by key, then the receipt. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aTransferEndsWithItsReceipt() throws Exception {
        Screens.login("081200000001", "Secret123");

        TransferActivity transfer = Screens.transferToBeneficiary();
        assertEquals("Balance: Rp25,000,000.00", transfer.txtBalance.getText().toString());

        // with another bank the bank refuses the receiver: its message, and the form again with no loading over it
        chooseBank(transfer, "Bank Merdeka");
        transfer.editAmount.setText("100000");
        Screens.idleFor(700);
        transfer.confirmBtn.performClick();
        Screens.idleFor(1500);
        assertEquals("The receiving account does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // the receiver's own bank goes on to the confirmation
        chooseBank(transfer, "Bank Nusantara");
        transfer.confirmBtn.performClick();
        Screens.idleFor(1500);
        TransferConfirmDialog confirm = (TransferConfirmDialog) transfer.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Rp100,000.00", confirm.txtAmount.getText().toString());
        confirm.confirmBtn.performClick();

        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        Screens.typePin(pin.keyboard, "123456");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp100,000.00"));
        assertTrue(texts.toString(), texts.contains("Andi Wijaya"));
        assertTrue(texts.toString(), texts.contains("Bank Nusantara 5550001111"));

        // "Done" closes the receipt; the bank took the amount and the fee the form showed (none)
        Screens.viewWithText(result.getWindow().getDecorView(), "Done").performClick();
        assertTrue(result.isFinishing());
        TransferActivity again = Screens.transferToBeneficiary();
        assertEquals("Balance: Rp24,900,000.00", again.txtBalance.getText().toString());
    }

    /** Taps the bank field and the bank's row in the list of banks, which gives the bank back to the form. */
    private static void chooseBank(TransferActivity transfer, String bank) throws InterruptedException {
        Screens.tap(transfer, transfer.editBank);
        Intent toBanks = Screens.nextStarted(transfer);
        BankChosenActivity banks = (BankChosenActivity) Screens.show(toBanks);
        Screens.idleFor(1500);
        Screens.layOut(banks);
        Screens.listRow(banks, bank).performClick();
        shadowOf(transfer).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        Screens.idleFor(700);
    }
}
