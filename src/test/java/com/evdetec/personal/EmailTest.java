package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.EmailVerifyActivity;
import com.evdetec.personal.activity.PersonalInfoActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer without an email adds one on the profile with the code sent to it; the profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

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
    public void theVerifiedEmailShowsOnTheProfile() throws Exception {
        Screens.login("081200000002", "Secret456");
        AccountActivity account = (AccountActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        account.findViewById(R.id.personal_info_container).performClick();
        PersonalInfoActivity info = (PersonalInfoActivity) Screens.show(Screens.nextStarted(account));
        Screens.idleFor(1500);
        assertEquals(info.getString(R.string.personal_email_unverified), info.mVerifyStateTv.getText().toString());
        // a tap on the email row's "Unverified" opens the email's verification
        Screens.tap(info, info.mVerifyStateTv);
        Intent toEmail = Screens.nextStarted(info);
        assertNotNull(toEmail);

        EmailVerifyActivity email = (EmailVerifyActivity) Screens.show(toEmail);
        email.mEmailEt.setText("siti@example.com");
        email.mCountdownTv.performClick();
        Screens.idleFor(1500);
        // a wrong code is refused with the bank's message, and the screen stays
        ShadowToast.reset();
        email.mVerifyEt.setText("000000".equals(server.lastOtp("siti@example.com")) ? "111111" : "000000");
        email.mVerifyTv.performClick();
        Screens.idleFor(1500);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(email.isFinishing());
        email.mVerifyEt.setText(server.lastOtp("siti@example.com"));
        email.mVerifyTv.performClick();
        Screens.idleFor(1500);
        assertTrue(email.isFinishing());

        Screens.idleFor(1500);
        assertEquals("siti@example.com", info.mEmailTv.getText().toString());
        assertEquals(info.getString(R.string.personal_email_verified), info.mVerifyStateTv.getText().toString());
    }
}
