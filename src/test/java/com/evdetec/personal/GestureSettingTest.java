package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyvotix.common.view.GestureLockView;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.activity.GesturePswActivity;
import com.evdetec.personal.activity.GesturePswSwitchActivity;
import com.evdetec.personal.activity.PhoneVerifyActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The gesture lock is switched on from Account and security by drawing the same gesture twice, and off
 * with an OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingTest {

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
    public void theGestureLockIsSwitchedOnAndOff() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = Screens.meTab();
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.account_container).performClick();
        AccountActivity account = (AccountActivity) Screens.show(Screens.nextStarted(main));
        account.findViewById(R.id.ges_psw_container).performClick();
        GesturePswSwitchActivity settings = (GesturePswSwitchActivity) Screens.show(Screens.nextStarted(account));
        assertEquals(View.GONE, settings.mGesturePsw.getVisibility());

        settings.mToggle.performClick();
        Intent toDraw = Screens.nextStarted(settings);
        GesturePswActivity gesture = (GesturePswActivity) Screens.show(toDraw);
        Screens.layOut(gesture);
        draw(gesture.mGesturePsw, 0, 1, 2, 5, 8);
        assertEquals(gesture.getString(R.string.personal_gesture_confirm), gesture.mTvTitle.getText().toString());
        // a second drawing that differs is refused with the app's message
        draw(gesture.mGesturePsw, 0, 3, 6, 7);
        assertEquals(gesture.getString(R.string.personal_gesture_set_error2), gesture.mTvTips.getText().toString());
        Screens.idleFor(1600);
        draw(gesture.mGesturePsw, 0, 1, 2, 5, 8);
        assertTrue(gesture.isFinishing());

        ShadowToast.reset();
        shadowOf(settings).receiveResult(toDraw, shadowOf(gesture).getResultCode(), shadowOf(gesture).getResultIntent());
        Screens.idleFor(1500);
        assertEquals(settings.getString(R.string.personal_gesture_set_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.mGesturePsw.getVisibility());

        // switching it off again takes an OTP sent to the phone
        settings.mToggle.performClick();
        PhoneVerifyActivity verify = (PhoneVerifyActivity) Screens.show(Screens.nextStarted(settings));
        verify.mCountdownTv.performClick();
        Screens.idleFor(1500);
        verify.mVerifyEt.setText(server.lastOtp("081200000001"));
        verify.mVerifyTv.performClick();
        Screens.idleFor(2000);
        assertEquals(View.GONE, settings.mGesturePsw.getVisibility());
    }

    /** Draws a gesture on the lock view with one finger, through the given cells (row * 3 + column). */
    private static void draw(GestureLockView lock, int... cells) {
        float side = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - side * 3) / 2;
        float top = (lock.getHeight() - side * 3) / 2;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + side * (cells[i] % 3 + 0.5f);
            float y = top + side * (cells[i] / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, action, x, y, 0));
            if (i == cells.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        Screens.idle();
    }
}
