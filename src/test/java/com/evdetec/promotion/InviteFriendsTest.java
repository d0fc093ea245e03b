package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdetec.login.activity.PswSettingActivity;
import com.evdetec.login.activity.RegisterActivity;
import com.evdetec.login.activity.RegisterProtocolActivity;
import com.evdetec.main.Screens;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import app.bank.common.net.AppUtils;
import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Invite friends, opened by the app link of code 11: the customer's own invitation code, then the friends invited
 * with it and the bonus paid for them.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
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

        // a friend registers with that code; back on the invite screen, the customer sees the friend and the bonus
        String code = texts.stream().filter(text -> text.matches("[A-Z0-9]{6}")).findFirst().get();
        RegisterActivity register = (RegisterActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.mPhoneEt.setText("081299990002");
        Screens.idleFor(300);
        register.mCountdownTv.performClick();
        Screens.idleFor(1500);
        register.mVerifyEt.setText(server.lastOtp("081299990002"));
        register.mInvitationEt.setText(code);
        Screens.idleFor(700);
        register.mRegisterTv.performClick();
        RegisterProtocolActivity terms = (RegisterProtocolActivity) Screens.show(Screens.nextStarted(register));
        terms.agreeButton.performClick();
        // the registration ends when the app goes on to the friend's login password
        assertEquals(PswSettingActivity.class.getName(), Screens.nextStarted(terms).getComponent().getClassName());
        // the app now holds the friend's session; the customer's login ends when it holds his
        String friendsToken = SessionManager.getInstance().userInfo.getAccessToken();
        assertTrue(SessionManager.getInstance().userInfo.getPhoneNumber().endsWith("81299990002"));
        Screens.login("081200000001", "Secret123");
        for (int i = 0; i < 500 && friendsToken.equals(SessionManager.getInstance().userInfo.getAccessToken()); i++) {
            Screens.idleFor(10);
        }
        // the screens that the registration and the login opened are left behind
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppUtils.openUrl(home, "bankapp://v.bank.example/11");
        Activity again = Screens.show(Screens.nextPastLoading(home));
        Screens.idleFor(2000);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("25,000.00", ((TextView) again.findViewById(R.id.tv_cash)).getText().toString());
    }
}
