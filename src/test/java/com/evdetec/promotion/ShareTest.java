package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.fragment.app.FragmentActivity;

import com.cyvotix.business.share.bean.SharePlatform;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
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
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);

        invite.findViewById(R.id.iv_share).performClick();
        Screens.idleFor(1500);
        ShareDialog2 dialog = Screens.fragment(invite, ShareDialog2.class);
        List<String> names = new ArrayList<>();
        for (SharePlatform platform : dialog.shareAdapter.getData()) {
            names.add(platform.name);
        }
        assertEquals(List.of("WhatsApp", "Facebook", "Instagram", "SMS"), names);

        dialog.shareAdapter.getOnItemClickListener().onItemClick(dialog.shareAdapter, null, 0);
        Screens.idleFor(1500);
        Intent sent = Screens.nextStarted(invite);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("invitees/invite-rule?code="));

        // back from WhatsApp with the message sent: the sheet closes once the bank is told
        shadowOf(invite).receiveResult(sent, Activity.RESULT_OK, null);
        Screens.idleFor(1500);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        List<Map<String, Object>> shares = BankServer.start().shares("081200000001");
        assertEquals(1, shares.size());
        assertEquals("4", shares.get(0).get("channelType"));
        assertEquals(text, shares.get(0).get("link"));
    }
}
