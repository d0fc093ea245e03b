package com.evdetec.finance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferBeneficialListActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.finance.transfer.dialog.TransferBncConfirmDialog;
import com.evdetec.main.Screens;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved beneficiaries: a receiver of a transfer is listed, and deleting one removes it in the bank. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aReceiverIsSavedAndDeleted() throws Exception {
        Screens.login("081200000001", "Secret123");
        TransferHomeActivity home = (TransferHomeActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), TransferHomeActivity.class));
        Screens.layOut(home);
        home.findViewById(R.id.tv_transfer_bnc).performClick();
        PhoneTransferActivity transfer = (PhoneTransferActivity) Screens.show(Screens.nextStarted(home));
        transfer.editPhone.setText("081200000002");
        transfer.editAmount.setText("50000");
        Screens.idleFor(700);
        transfer.btnConfirm.performClick();
        Screens.idleFor(1500);
        Screens.fragment(transfer, TransferBncConfirmDialog.class).confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        pin.pinEdit.setText("123456");
        Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);

        Screens.layOut(home);
        home.findViewById(R.id.tv_recent).performClick();
        TransferBeneficialListActivity list = (TransferBeneficialListActivity) Screens.show(Screens.nextStarted(home));
        Screens.idleFor(1500);
        Screens.layOut(list);
        List<String> texts = Screens.texts(list);
        assertTrue(texts.toString(), texts.contains("Siti Rahayu"));

        // the row's swipe menu, and its delete item
        list.mRvBeneficial.smoothOpenRightMenu(0);
        Screens.idleFor(500);
        Screens.layOut(list);
        SwipeMenuView menu = (SwipeMenuView) list.mRvBeneficial.getChildAt(0).findViewById(R.id.swipe_right);
        ((ViewGroup) menu).getChildAt(0).performClick();
        Screens.idleFor(1500);
        assertFalse(Screens.texts(list).contains("Siti Rahayu"));

        // the bank no longer holds it
        list.finish();
        home.findViewById(R.id.tv_recent).performClick();
        TransferBeneficialListActivity again = (TransferBeneficialListActivity) Screens.show(Screens.nextStarted(home));
        Screens.idleFor(1500);
        Screens.layOut(again);
        assertFalse(Screens.texts(again).contains("Siti Rahayu"));
    }
}
