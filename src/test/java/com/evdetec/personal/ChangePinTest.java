package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.ConfirmNewPinActivity;
import com.evdetec.personal.activity.PinVerifyActivity;
import com.evdetec.personal.activity.SetNewPinActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The transaction PIN is changed from Account and security; transfers then take the new PIN only. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aTransferTakesTheNewPinAfterTheChange() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = Screens.meTab();
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.account_container).performClick();
        AccountActivity account = (AccountActivity) Screens.show(Screens.nextStarted(main));
        account.findViewById(R.id.modify_pin_container).performClick();

        PinVerifyActivity old = (PinVerifyActivity) Screens.show(Screens.nextStarted(account));
        Screens.typePin(old.mVirtualKeyboard, "123456");
        Screens.idleFor(1000);
        SetNewPinActivity fresh = (SetNewPinActivity) Screens.show(Screens.nextStarted(old));
        Screens.typePin(fresh.mVirtualKeyboard, "246810");
        ConfirmNewPinActivity confirm = (ConfirmNewPinActivity) Screens.show(Screens.nextStarted(fresh));
        // a confirmation that differs is refused with the app's message
        Screens.typePin(confirm.mVirtualKeyboard, "111111");
        assertEquals(confirm.getString(R.string.personal_make_sure_pin_same), confirm.mPinTipTv.getText().toString());
        Screens.idleFor(1100);
        ShadowToast.reset();
        // the wrong digits stay in the boxes until deleted (here and on the transfer's PIN pad)
        confirm.mPinEt.setText("");
        Screens.typePin(confirm.mVirtualKeyboard, "246810");
        Screens.idleFor(1500);
        assertEquals(confirm.getString(R.string.personal_modify_pin_successful), ShadowToast.getTextOfLatestToast());

        PinConfirmActivity pin = startTransfer();
        Screens.typePin(pin.keyboard, "123456");
        Screens.idleFor(1500);
        assertEquals(View.VISIBLE, pin.errorTip.getVisibility());
        Screens.idleFor(1000);
        pin.pinEdit.setText("");
        Screens.typePin(pin.keyboard, "246810");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp100,000.00"));
    }

    /** A transfer of Rp100,000 to a saved beneficiary, up to its PIN screen (as TransferTest goes). */
    private static PinConfirmActivity startTransfer() throws Exception {
        TransferActivity transfer = Screens.transferToBeneficiary();
        transfer.editAmount.setText("100000");
        Screens.idleFor(700);
        transfer.confirmBtn.performClick();
        Screens.idleFor(1500);
        TransferConfirmDialog confirm = (TransferConfirmDialog) transfer.getSupportFragmentManager().getFragments().get(0);
        confirm.confirmBtn.performClick();
        return (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
    }
}
