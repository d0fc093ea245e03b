package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evdetec.finance.transfer.activity.TransferHomeActivity;
import com.evdetec.login.activity.LoginEmailActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.SettingActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.bank.common.net.AppUtils;
import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session: a gated route asks for a login first, a session the bank ended reopens login (where the customer
 * logs in again by email), logout (after which another customer's home tab shows no total of the last one).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    /** Each test starts logged out, whichever customer the one before left logged in. */
    @After
    public void logOut() {
        AppUtils.getUserInfoService().clearUserInfo();
    }

    private static MainActivity main() {
        return (MainActivity) Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Opens the Me tab and returns it. */
    private static PersonalFragment meTab(MainActivity main) throws InterruptedException {
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(1000);
        return Screens.fragment(main, PersonalFragment.class);
    }

    @Test
    public void aGatedRouteAsksForALoginThenGoesOn() throws Exception {
        MainActivity main = main();
        AppUtils.openUrl(main, "bankapp://v.bank.example/4");
        Intent toLogin = Screens.nextPastLoading(main);
        assertEquals(LoginPswActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginPswActivity login = (LoginPswActivity) Screens.show(toLogin);
        login.mPhoneEt.setText("81200000001");
        login.mPswEt.setText("Secret123");
        login.mLoginTv.performClick();
        assertTrue(Screens.awaitSession());
        Intent next = Screens.nextPastLoading(login);
        assertEquals(TransferHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSessionTheBankEndedReopensLogin() throws Exception {
        Screens.login("81200000001", "Secret123");
        MainActivity main = main();
        // the customer logs in on another phone
        server.endSessions("81200000001");
        PersonalFragment me = meTab(main);
        Screens.idleFor(1000);
        assertFalse(SessionManager.getInstance().loggedIn);
        Intent toLogin = Screens.nextStarted(main);
        assertEquals(LoginPswActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.evdetec.personal.R.string.personal_login), me.mStatusTv.getText().toString());

        // the customer logs in again with the email login that the login screen links to
        LoginPswActivity login = (LoginPswActivity) Screens.show(toLogin);
        login.findViewById(R.id.email_login_tv).performClick();
        LoginEmailActivity emailLogin = (LoginEmailActivity) Screens.show(Screens.nextStarted(login));
        emailLogin.mEmailEt.setText("budi@example.com");
        emailLogin.mPswEt.setText("Secret123");
        emailLogin.mLoginTv.performClick();
        assertTrue(Screens.awaitSession());
        Screens.idleFor(1000);
        assertEquals("Hi, Budi", me.mStatusTv.getText().toString());
    }

    @Test
    public void anExpiredSessionShowsTheDialogFirst() throws Exception {
        Screens.login("81200000001", "Secret123");
        MainActivity main = main();
        server.advanceDays(1);
        meTab(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your login has expired, please log in again", String.valueOf(Shadows.shadowOf(dialog).getMessage()));
        assertFalse(SessionManager.getInstance().loggedIn);
        Screens.idleFor(5500);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(LoginPswActivity.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Screens.login("81200000001", "Secret123");
        MainActivity main = main();
        // the home tab shows this customer's total first
        Screens.idleFor(2000);
        Screens.layOut(main);
        PersonalFragment me = meTab(main);
        assertEquals("Hi, Budi", me.mStatusTv.getText().toString());
        me.getView().findViewById(com.evdetec.personal.R.id.setting_container).performClick();
        SettingActivity setting = (SettingActivity) Screens.show(Screens.nextStarted(main));
        setting.mLogoutTv.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(1500);
        assertFalse(SessionManager.getInstance().loggedIn);
        assertTrue(setting.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.evdetec.personal.R.string.personal_login), me.mStatusTv.getText().toString());

        // a customer without accounts logs in next: the home tab shows no total, not the last customer's
        Screens.login("081200000003", "Secret789");
        main.mainPager.setCurrentItem(0, false);
        Screens.idleFor(2000);
        Screens.layOut(main);
        List<String> texts = Screens.texts(main);
        assertFalse(texts.toString(), texts.contains("Rp30,000,000.00"));
    }
}
