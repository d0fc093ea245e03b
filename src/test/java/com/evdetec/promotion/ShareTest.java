package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvotix.business.share.bean.SharePlatform;
import com.cyvotix.business.share.dialog.InviteShareDialog;
import com.evdetec.finance.transfer.activity.FriendChosenActivity;
import com.evdetec.finance.transfer.activity.FriendSearchActivity;
import com.evdetec.finance.transfer.activity.PhoneTransferActivity;
import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.login.session2.SessionManager;
import app.share.dialog.ShareDialog2;
import app.stub.server.BankServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** Sharing the invitation: the platforms the bank offers, the share intent, and the bank told of the share. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theInvitationIsSharedToWhatsApp() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/11");
        FragmentActivity invite = (FragmentActivity) Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(2000);
        Screens.layOut(invite);
        // a phone with WhatsApp
        installWhatsApp();

        invite.findViewById(R.id.iv_share).performClick();
        Screens.idleFor(1500);
        ShareDialog2 dialog = Screens.fragment(invite, ShareDialog2.class);
        List<String> names = new ArrayList<>();
        for (SharePlatform platform : dialog.shareAdapter.getData()) {
            names.add(platform.name);
        }
        assertEquals(List.of("WhatsApp", "Facebook", "Instagram", "SMS"), names);

        shareToWhatsApp(invite, dialog, "081200000001");
    }

    @Test
    public void aContactWithoutAnAccountIsInvitedFromTheContactList() throws Exception {
        // a phone with WhatsApp, and two contacts: a customer of the bank and a friend who is not yet
        installWhatsApp();
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Screens.login("081200000002", "Secret456");
        for (int i = 0; i < 300 && !SessionManager.getInstance().userInfo.getPhoneNumber().endsWith("81200000002"); i++) {
            Screens.idleFor(10);
        }
        TransferHomeActivity home = (TransferHomeActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), TransferHomeActivity.class));
        Screens.layOut(home);
        home.findViewById(com.evdetec.finance.R.id.tv_transfer_bnc).performClick();
        PhoneTransferActivity transfer = (PhoneTransferActivity) Screens.show(Screens.nextStarted(home));
        transfer.contactsBtn.performClick();
        FriendChosenActivity contacts = (FriendChosenActivity) Screens.show(Screens.nextStarted(transfer));
        Screens.idleFor(2000);
        Screens.layOut(contacts);

        // the friend's row offers the invitation, the customer's does not
        assertEquals(List.of("Select contact", "All contacts", "A", "AL", "Ani Lestari", "081377771234", "Invite",
                "B", "BS", "Budi Santoso", "081200000001", "Search"), Screens.texts(contacts));
        // a tap on the search row opens the search
        Screens.tap(contacts, Screens.viewWithText(contacts.getWindow().getDecorView(), "Search"));
        assertEquals(FriendSearchActivity.class.getName(), Screens.nextStarted(contacts).getComponent().getClassName());
        // a tap on the mark lands on its invite area
        ((View) Screens.viewWithText(contacts.mRecyclerView, "Invite").getParent()).performClick();
        Screens.idleFor(1500);
        InviteShareDialog dialog = Screens.fragment(contacts, InviteShareDialog.class);
        assertEquals("1", shareToWhatsApp(contacts, dialog, "081200000002").get("scene"));
    }

    /** A phone with WhatsApp installed. */
    private static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Picks WhatsApp, the sheet's first platform: the invitation goes to WhatsApp, comes back sent, and the sheet
     * closes once the bank is told; the bank's one record of the customer's share.
     */
    private static Map<String, Object> shareToWhatsApp(Activity from, ShareDialog2 dialog, String phone)
            throws Exception {
        dialog.shareAdapter.getOnItemClickListener().onItemClick(dialog.shareAdapter, null, 0);
        Screens.idleFor(1500);
        Intent sent = Screens.nextStarted(from);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("invitees/invite-rule?code="));

        // back from WhatsApp with the message sent: the sheet closes once the bank is told
        shadowOf(from).receiveResult(sent, Activity.RESULT_OK, null);
        Screens.idleFor(1500);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        List<Map<String, Object>> shares = BankServer.start().shares(phone);
        assertEquals(1, shares.size());
        assertEquals("4", shares.get(0).get("channelType"));
        assertEquals(text, shares.get(0).get("link"));
        return shares.get(0);
    }

    /** The phone's contacts, as the contacts provider answers a query of their phone numbers. */
    public static class Contacts extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI});
            cursor.addRow(new Object[] {"Budi Santoso", "0812-0000-0001", null});
            cursor.addRow(new Object[] {"Ani Lestari", "0813 7777 1234", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
