package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.personal.activity.ChangePhoneVerifyActivity;
import com.evdetec.personal.activity.KtpVerifyActivity;
import com.evdetec.personal.activity.PhoneNumberActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Changing the phone number of a bound account starts with the KTP and name check. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneKtpTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theKtpCheckOpensTheNewNumberVerification() throws Exception {
        Screens.login("081200000001", "Secret123");

        PhoneNumberActivity phone = (PhoneNumberActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), PhoneNumberActivity.class));
        phone.btnModify.performClick();
        Intent toKtp = Screens.nextStarted(phone);
        assertEquals(KtpVerifyActivity.class.getName(), toKtp.getComponent().getClassName());
        KtpVerifyActivity ktp = (KtpVerifyActivity) Screens.show(toKtp);

        // a KTP number that is not this customer's is refused, and the screen stays
        ktp.mEditName.setText("Budi Santoso");
        ktp.mEditKtp.setText("3171010101900002");
        ktp.btnConfirm.performClick();
        Screens.idleFor(1000);
        assertNull(Screens.nextStarted(ktp));

        ktp.mEditKtp.setText("3171010101900001");
        Screens.idleFor(700);
        ktp.btnConfirm.performClick();
        Intent toVerify = Screens.nextStarted(ktp);
        assertEquals(ChangePhoneVerifyActivity.class.getName(), toVerify.getComponent().getClassName());
        assertTrue(toVerify.getStringExtra("trax_id").length() > 0);
    }
}
