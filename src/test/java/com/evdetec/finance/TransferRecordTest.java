package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferDetailActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.finance.transfer.activity.TransferRecordActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.activity.TransferShareActivity;
import com.evdetec.finance.transfer.dialog.TransferBncConfirmDialog;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.io.File;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The transfer records: a transfer made from the hub is listed, its detail shows, and its receipt is shared. */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aTransferIsListedDetailedAndShared() throws Exception {
        Screens.login("081200000001", "Secret123");
        TransferHomeActivity home = (TransferHomeActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), TransferHomeActivity.class));
        transferByPhone(home, "081200000002", "50000");

        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_record));
        TransferRecordActivity records = (TransferRecordActivity) Screens.show(Screens.nextStarted(home));
        Screens.idleFor(1500);
        Screens.layOut(records);
        List<String> texts = Screens.texts(records);
        assertTrue(texts.toString(), texts.contains(records.getString(R.string.finance_transfer_to_format, "****0002")));
        assertTrue(texts.toString(), texts.contains("Rp50,000.00"));

        // the row under the day's header
        records.adapter.getOnItemClickListener().onItemClick(records.adapter, null, 1);
        TransferDetailActivity detail = (TransferDetailActivity) Screens.show(Screens.nextStarted(records));
        Screens.idleFor(1500);
        assertEquals("Rp50,000.00", detail.txtAmount.getText().toString());
        assertEquals("Siti Rahayu", detail.txtReceiverName.getText().toString());
        assertEquals(detail.getString(R.string.common_success), detail.txtStatus.getText().toString());

        detail.btnShare.performClick();
        TransferShareActivity share = (TransferShareActivity) Screens.show(Screens.nextStarted(detail));
        Screens.idleFor(1500);
        Screens.layOut(share);
        assertEquals("Siti Rahayu", share.receiverNameTxt.getText().toString());
        // a phone with Instagram, and storage allowed
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the bank's Instagram, the third platform
        share.platformAdapter.getOnItemClickListener().onItemClick(share.platformAdapter, null, 2);
        Screens.idleFor(1500);
        Intent sent = Screens.nextStarted(share);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/jpeg", sent.getType());
        File receipt = new File(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(receipt + " holds the receipt", receipt.length() > 0);
        // back from Instagram with the receipt posted: the share is told as done
        shadowOf(share).receiveResult(sent, Activity.RESULT_OK, null);
        Screens.idle();
        assertEquals(share.getString(com.cyvotix.business.R.string.business_share_success),
                ShadowToast.getTextOfLatestToast());

        // the fourth, SMS, writes an SMS
        assertEquals("SMS", share.platformAdapter.getData().get(3).name);
        share.platformAdapter.getOnItemClickListener().onItemClick(share.platformAdapter, null, 3);
        Screens.idleFor(1500);
        Intent sms = Screens.nextStarted(share);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
    }

    /** A transfer by phone number from the hub, to its result page. */
    private static void transferByPhone(TransferHomeActivity home, String phone, String amount) throws Exception {
        Screens.layOut(home);
        home.findViewById(R.id.tv_transfer_bnc).performClick();
        PhoneTransferActivity transfer = (PhoneTransferActivity) Screens.show(Screens.nextStarted(home));
        transfer.editPhone.setText(phone);
        transfer.editAmount.setText(amount);
        Screens.idleFor(700);
        transfer.btnConfirm.performClick();
        Screens.idleFor(1500);
        Screens.fragment(transfer, TransferBncConfirmDialog.class).confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        pin.pinEdit.setText("123456");
        Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
    }
}
