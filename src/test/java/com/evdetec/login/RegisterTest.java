package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;
import com.evdetec.login.activity.PswSettingActivity;
import com.evdetec.login.activity.RegisterActivity;
import com.evdetec.login.activity.RegisterProtocolActivity;
import com.evdetec.main.Screens;

import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new customer registers with the OTP sent to the phone, agrees to the terms and sets a password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
    public void registrationEndsLoggedInWithTheNewNumber() throws Exception {
        RegisterActivity register = (RegisterActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.mPhoneEt.setText("081299990001");
        Screens.idleFor(300);
        register.mCountdownTv.performClick();
        Screens.idleFor(1500);
        // the OTP arrived, so the button counts down to the next one
        assertTrue(register.mCountdownTv.getText().toString(), register.mCountdownTv.getText().toString().startsWith("Resend in"));

        register.mVerifyEt.setText(server.lastOtp("081299990001"));
        Screens.idleFor(700);
        register.mRegisterTv.performClick();
        RegisterProtocolActivity terms = (RegisterProtocolActivity) Screens.show(Screens.nextStarted(register));
        terms.agreeButton.performClick();
        PswSettingActivity password = (PswSettingActivity) Screens.show(Screens.nextStarted(terms));
        password.mPswFirstEt.setText("Newpass12#");
        password.mPswConfirmEt.setText("Newpass12#");
        Screens.idleFor(300);
        assertTrue(password.mCompleteTv.isEnabled());
        password.mCompleteTv.performClick();

        // the route to the open-account guide checks the session first, behind the loading page
        Intent next = Screens.nextPastLoading(password);
        assertEquals(OpenAccountGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.getInstance().loggedIn);
        assertTrue(SessionManager.getInstance().userInfo.getPhoneNumber().endsWith("81299990001"));
    }
}
