package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends, opened by the app link of code 11: the customer's own invitation code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theInviteScreenShowsTheCustomersCode() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/11");
        Intent toInvite = Screens.nextPastLoading(home);
        assertEquals(InviteFriendsActivity.class.getName(), toInvite.getComponent().getClassName());
        Activity invite = Screens.show(toInvite);
        Screens.idleFor(2000);
        Screens.layOut(invite);
        // the invitation code that the bank gave this customer, shown to be copied
        List<String> texts = Screens.texts(invite);
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches("[A-Z0-9]{6}")));
        assertTrue(texts.toString(), texts.contains("Copy code"));
    }
}
