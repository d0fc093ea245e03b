package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.login.activity.LoginOtpActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.Screens;

import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the password screen to the OTP login: the code sent to the phone logs the customer in. */
@RunWith(RobolectricTestRunner.class)
public class LoginOtpTest {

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
    public void theOtpSentToThePhoneLogsIn() throws Exception {
        LoginPswActivity passwordLogin = (LoginPswActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), LoginPswActivity.class));
        passwordLogin.findViewById(R.id.otp_login_tv).performClick();
        Intent toOtp = Screens.nextStarted(passwordLogin);
        assertEquals(LoginOtpActivity.class.getName(), toOtp.getComponent().getClassName());
        LoginOtpActivity login = (LoginOtpActivity) Screens.show(toOtp);

        login.mPhoneEt.setText("081200000002");
        Screens.idleFor(300);
        login.mCountdownTv.performClick();
        Screens.idleFor(1500);
        assertTrue(login.mCountdownTv.getText().toString(), login.mCountdownTv.getText().toString().startsWith("Resend in"));

        // a wrong code is refused, with the bank's message under the code field
        String otp = server.lastOtp("081200000002");
        login.mVerifyEt.setText(otp.equals("000000") ? "111111" : "000000");
        Screens.idleFor(700);
        login.mLoginTv.performClick();
        assertFalse(Screens.awaitSession());
        assertEquals("The verification code is wrong", String.valueOf(login.mVerifyInputlayout.getError()));

        login.mVerifyEt.setText(otp);
        Screens.idleFor(700);
        login.mLoginTv.performClick();
        assertTrue(Screens.awaitSession());
        assertEquals("Siti Rahayu", SessionManager.getInstance().userInfo.customerName);
    }
}
