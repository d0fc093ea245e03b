package com.evdetec.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.finance.payment.activity.PaymentActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.Screens;
import com.evdetec.main.guide.activity.GuideActivity;

import app.storage.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** Screens of three modules open with the views their code looks up and the strings it sets. */
@RunWith(RobolectricTestRunner.class)
public class ScreensOfModulesTest {

    private static Activity open(Class<? extends Activity> type) {
        return Screens.show(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void guideLoginAndPaymentShowTheirViews() {
        GuideActivity guide = (GuideActivity) open(GuideActivity.class);
        assertEquals(guide.getString(com.evdetec.main.R.string.common_english), guide.txtLanguage.getText().toString());
        String[] titles = guide.getResources().getStringArray(com.evdetec.main.R.array.main_guide_title);
        assertEquals(titles.length, guide.guideAdapter.getItemCount());
        assertTrue(Screens.texts(guide).contains(titles[0]));

        MmkvStore.putString("last_login_phone", "081200000001");
        LoginPswActivity login = (LoginPswActivity) open(LoginPswActivity.class);
        // the phone field is filled from the last login's number that the store keeps
        assertTrue(login.mPhoneEt.getPhone().length() > 0);
        assertTrue("081200000001".contains(login.mPhoneEt.getPhone()));
        assertTrue(login.mLoginTv.isShown());

        Activity payment = open(PaymentActivity.class);
        assertTrue(Screens.texts(payment).contains(
                payment.getString(com.evdetec.finance.R.string.finance_payment)));
    }
}
