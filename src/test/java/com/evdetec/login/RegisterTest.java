package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;
import com.evdetec.login.activity.ProtocolWebActivity;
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

/**
 * A new customer registers with the OTP sent to the phone, agrees to the terms (a page of the bank's web host) and
 * sets a password; the open-account guide's conditions open their agreement page from the web host too.
 */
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
        assertEquals(server.webHost() + "agreement/privacy", shadowOf(terms.webView).getLastLoadedUrl());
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

        OpenAccountGuideActivity guide = (OpenAccountGuideActivity) Screens.show(next);
        Screens.idleFor(1500);
        // the guide goes on to the KTP photo; back from it, the customer opens the conditions
        Screens.nextStarted(guide);
        guide.findViewById(R.id.finance_open_account_conditions).performClick();
        ProtocolWebActivity agreement = (ProtocolWebActivity) Screens.show(Screens.nextPastLoading(guide));
        Screens.idleFor(300);
        assertEquals(server.webHost() + "agreement/user", shadowOf(agreement.webView).getLastLoadedUrl());
    }
}
