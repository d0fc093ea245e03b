package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;



import com.evdetec.finance.transfer.activity.BankChosenActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferVirtualAccountActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** A number copied while the app was away is offered for a payment when the app comes back to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardPromptTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aCopiedNumberOffersThePaymentThatFitsIt() throws Exception {
        logIn("081200000001", "Secret123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Screens.idleFor(1500);

        // a VA number: its payment screen, filled
        MainActivity activity = backWithClipboard(main, "8881234567890123");
        accept();
        ActivityController<TransferVirtualAccountActivity> va = Robolectric.buildActivity(
                TransferVirtualAccountActivity.class, Screens.nextPastLoading(activity)).setup();
        assertEquals("8881234567890123", va.get().mVANo.getText().toString());
        // the screen asks for the VA's order at once, and goes on to the payment
        Screens.idleFor(1500);
        Intent payment = Screens.nextStarted(va.get());
        assertEquals(TransferActivity.class.getName(), payment.getComponent().getClassName());
        va.pause().stop().destroy();

        // a screen that covers the app only in part pauses and resumes it without stopping it
        main.pause().resume();
        // another account number: the bank transfer, filled
        backWithClipboard(main, "5550001111");
        accept();
        TransferActivity transfer = (TransferActivity) Screens.show(Screens.nextPastLoading(activity));
        assertEquals("5550001111", transfer.editAccount.getText().toString());
        // a tap on the bank field opens the choice of banks
        Screens.tap(transfer, transfer.editBank);
        assertEquals(BankChosenActivity.class.getName(), Screens.nextStarted(transfer).getComponent().getClassName());
    }

    /** Logs in on the password screen, which then goes away as the login ends it. */
    private static void logIn(String phone, String password) throws Exception {
        ActivityController<LoginPswActivity> login = Robolectric.buildActivity(LoginPswActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginPswActivity.class)).setup();
        login.get().mPhoneEt.setText(phone);
        login.get().mPswEt.setText(password);
        login.get().mLoginTv.performClick();
        assertTrue(Screens.awaitSession());
        login.pause().stop().destroy();
    }

    /** Sends the app to the background, copies the text, and brings the app back. */
    private static MainActivity backWithClipboard(ActivityController<MainActivity> main, String text) throws Exception {
        main.pause().stop();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
        main.restart().start().resume();
        Screens.idle();
        return main.get();
    }

    /** Waits out the prompt's countdown and accepts it. */
    private static void accept() throws Exception {
        Screens.idleFor(5500);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }
}
