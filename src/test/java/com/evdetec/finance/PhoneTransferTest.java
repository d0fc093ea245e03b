package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.ListView;

import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.dialog.TransferBncConfirmDialog;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;

/** A transfer to another customer of the bank by phone number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTransferTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aPhoneNumberFindsTheCustomerAndTheMoneyGoes() throws Exception {
        Screens.login("081200000001", "Secret123");
        PhoneTransferActivity transfer = (PhoneTransferActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), PhoneTransferActivity.class));
        transfer.editPhone.setText("081200000002");
        transfer.editAmount.setText("50000");
        Screens.idleFor(700);
        transfer.btnConfirm.performClick();
        Screens.idleFor(1500);

        TransferBncConfirmDialog confirm = (TransferBncConfirmDialog) transfer.getSupportFragmentManager().getFragments().get(0);
        // the bank recognised the number: its customer, by masked name, and the sender's account
        assertEquals("S*** R*****", confirm.txtName.getText().toString());
        assertEquals("****0001", confirm.txtAccount.getText().toString());
        confirm.confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        Screens.typePin(pin.keyboard, "123456");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("Rp50,000.00"));
        assertTrue(texts.toString(), texts.contains("Siti Rahayu"));

        // the contact list then offers her among the recent contacts
        transfer = (PhoneTransferActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), PhoneTransferActivity.class));
        transfer.contactsBtn.performClick();
        FriendChosenActivity contacts = (FriendChosenActivity) Screens.show(Screens.nextStarted(transfer));
        Screens.idleFor(1500);
        Screens.layOut(contacts);
        texts = Screens.texts(contacts);
        assertTrue(texts.toString(), texts.contains("Siti Rahayu") && texts.contains("081200000002"));

        // and the phone field's drop-down offers her for the start of her number; a tap on her row
        // takes it (the window shows and has focus, as on a phone)
        ViewRootImpl window = transfer.getWindow().getDecorView().getViewRootImpl();
        window.dispatchAppVisibility(true);
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        Screens.idleFor(100);
        transfer.editPhone.requestFocus();
        transfer.editPhone.setText("0812");
        Screens.idleFor(700);
        assertTrue(transfer.editPhone.isPopupShowing());
        ListView dropDown = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        texts = Screens.texts(dropDown);
        View row = Screens.viewWithText(dropDown, "081200000002");
        assertTrue(texts.toString(), row != null && texts.contains("Siti Rahayu"));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(dropDown.getPositionForView(row));
        Screens.idle();
        assertEquals("081200000002", transfer.editPhone.getText().toString());
    }
}
