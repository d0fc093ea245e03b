package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.ChangePhoneActivity;
import com.evdetec.personal.activity.ChangePhoneVerifyActivity;
import com.evdetec.personal.activity.KtpVerifyActivity;
import com.evdetec.personal.activity.PersonalInfoActivity;
import com.evdetec.personal.activity.PhoneNumberActivity;
import com.evdetec.personal.activity.PinVerifyActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the phone number of a bound account, from the Me tab's personal information: the KTP and name check,
 * the current number's OTP and the PIN, then the new number with its OTP; the bank keeps the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneKtpTest {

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
    public void theKtpCheckOpensTheNewNumberVerification() throws Exception {
        Screens.login("081200000005", "Secret555");
        // Agus banks with the old bank alone: the app first offers him a current account, which he leaves
        Screens.nextStarted(Robolectric.buildActivity(Activity.class).get());
        MainActivity main = Screens.meTab();
        main.findViewById(R.id.account_container).performClick();
        AccountActivity account = (AccountActivity) Screens.show(Screens.nextStarted(main));
        account.findViewById(R.id.personal_info_container).performClick();
        PersonalInfoActivity info = (PersonalInfoActivity) Screens.show(Screens.nextStarted(account));
        Screens.idleFor(1500);
        assertEquals("Agus Wibowo", info.mNameTv.getText().toString());
        assertTrue(info.mPhoneNumberTv.getText().toString(), info.mPhoneNumberTv.getText().toString().startsWith("+62 812"));

        info.findViewById(R.id.phone_number_container).performClick();
        PhoneNumberActivity phone = (PhoneNumberActivity) Screens.show(Screens.nextStarted(info));
        phone.btnModify.performClick();
        Intent toKtp = Screens.nextStarted(phone);
        assertEquals(KtpVerifyActivity.class.getName(), toKtp.getComponent().getClassName());
        KtpVerifyActivity ktp = (KtpVerifyActivity) Screens.show(toKtp);

        // a KTP number that is not this customer's is refused, and the screen stays
        ktp.mEditName.setText("Agus Wibowo");
        ktp.mEditKtp.setText("3171010101900002");
        ktp.btnConfirm.performClick();
        Screens.idleFor(1000);
        assertNull(Screens.nextStarted(ktp));

        ktp.mEditKtp.setText("3171010101900005");
        Screens.idleFor(700);
        ktp.btnConfirm.performClick();
        Intent toVerify = Screens.nextStarted(ktp);
        assertEquals(ChangePhoneVerifyActivity.class.getName(), toVerify.getComponent().getClassName());
        assertTrue(toVerify.getStringExtra("trax_id").length() > 0);

        // the current number is filled in; its OTP makes "Next" available
        ChangePhoneVerifyActivity verify = (ChangePhoneVerifyActivity) Screens.show(toVerify);
        verify.mCountdownTv.performClick();
        Screens.idleFor(1500);
        verify.mVerifyEt.setText(server.lastOtp("81200000005"));
        Screens.idleFor(300);
        assertTrue(verify.mVerifyTv.isEnabled());
        verify.mVerifyTv.performClick();
        Screens.idleFor(1500);
        PinVerifyActivity pin = (PinVerifyActivity) Screens.show(Screens.nextStarted(verify));
        Screens.typePin(pin.mVirtualKeyboard, "555555");
        Screens.idleFor(1500);

        // the new number, with the OTP sent to it
        ChangePhoneActivity change = (ChangePhoneActivity) Screens.show(Screens.nextStarted(verify));
        Screens.verifyPhone(change, server, "081377665544");
        Screens.idleFor(1500);
        // the app tells the change is done and leaves the page
        assertEquals(change.getString(R.string.personal_change_phone_success), ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        // the personal information, as the bank tells it, shows the new number
        PersonalInfoActivity again = (PersonalInfoActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class));
        Screens.idleFor(1500);
        assertTrue(again.mPhoneNumberTv.getText().toString(), again.mPhoneNumberTv.getText().toString().startsWith("+62 813"));
    }
}
