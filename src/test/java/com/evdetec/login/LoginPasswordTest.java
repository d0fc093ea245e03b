package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.ModifyPswActivity;
import com.evdetec.personal.activity.PhoneVerifyActivity;
import com.evdetec.personal.activity.SetNewPswActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A forgotten login password reset through an OTP, and a login password changed from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The texts of the dialog shown last. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Types the phone and password on the password screen and taps login. */
    private static LoginPswActivity tryLogin(String phone, String password) throws Exception {
        LoginPswActivity login = (LoginPswActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), LoginPswActivity.class));
        login.mPhoneEt.setText(phone);
        login.mPswEt.setText(password);
        login.mLoginTv.performClick();
        Screens.idleFor(1500);
        return login;
    }

    @Test
    public void aForgottenPasswordIsResetThroughAnOtpThenChangedFromTheMeTab() throws Exception {
        LoginPswActivity login = (LoginPswActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), LoginPswActivity.class));
        login.findViewById(R.id.forget_tv).performClick();
        PhoneVerifyActivity verify = (PhoneVerifyActivity) Screens.show(Screens.nextStarted(login));
        Screens.verifyPhone(verify, server, "81200000001");

        SetNewPswActivity reset = (SetNewPswActivity) Screens.show(Screens.nextStarted(verify));
        reset.mPswFirstEt.setText("Fresh123!");
        reset.mPswConfirmEt.setText("Fresh123?");
        reset.mCompleteTv.performClick();
        assertEquals(text(com.evdetec.personal.R.string.personal_password_inconsistent), String.valueOf(reset.mPswConfirmInputlayout.getError()));
        reset.mPswConfirmEt.setText("Fresh123!");
        Screens.idle();
        ShadowToast.reset();
        reset.mCompleteTv.performClick();
        Screens.idleFor(1500);
        assertEquals(text(com.evdetec.personal.R.string.personal_reset_psw_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        tryLogin("81200000001", "Secret123");
        assertFalse(SessionManager.getInstance().loggedIn);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Wrong phone number or password"));
        Screens.login("81200000001", "Fresh123!");
        assertEquals("Budi Santoso", SessionManager.getInstance().userInfo.customerName);

        // the Me tab's account and security page: change the login password
        MainActivity main = (MainActivity) Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(500);
        Screens.fragment(main, PersonalFragment.class).getView().findViewById(com.evdetec.personal.R.id.account_container).performClick();
        AccountActivity account = (AccountActivity) Screens.show(Screens.nextStarted(main));
        account.findViewById(com.evdetec.personal.R.id.modify_psw_container).performClick();
        ModifyPswActivity current = (ModifyPswActivity) Screens.show(Screens.nextStarted(account));
        current.mPswFirstEt.setText("Wrong123!");
        ShadowToast.reset();
        current.mCompleteTv.performClick();
        Screens.idleFor(1500);
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        current.mPswFirstEt.setText("Fresh123!");
        current.mCompleteTv.performClick();
        SetNewPswActivity change = (SetNewPswActivity) Screens.show(Screens.nextStarted(current));
        change.mPswFirstEt.setText("Newer123!");
        change.mPswConfirmEt.setText("Newer123!");
        change.mCompleteTv.performClick();
        Screens.idleFor(1500);
        assertEquals(text(com.evdetec.personal.R.string.personal_psw_modify_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());

        tryLogin("81200000001", "Fresh123!");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Wrong phone number or password"));
        Screens.login("81200000001", "Newer123!");
    }
}
