package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyvotix.common.view.GestureLockView;
import com.evdetec.login.activity.LoginGestureActivity;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.fragment.PersonalFragment;

import app.bank.common.net.AppUtils;
import app.login.session2.SessionManager;
import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A customer with a gesture logs in by drawing it; a wrong one shows the bank's message; an expired one is cleared. */
@RunWith(RobolectricTestRunner.class)
public class GestureLoginTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    /** Draws the cells (row * 3 + column) on the lock view in one stroke, as a finger does. */
    private static void draw(GestureLockView view, int... cells) {
        float side = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - 3 * side) / 2;
        float top = (view.getHeight() - 3 * side) / 2;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action,
                    left + side * (cell % 3 + 0.5f), top + side * (cell / 3 + 0.5f), 0));
        }
    }

    /** The Me tab's login link of a customer who logged in on this phone before. */
    private static LoginGestureActivity openLoginFromTheMeTab() throws Exception {
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(500);
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.evdetec.personal.R.string.personal_login), me.mStatusTv.getText().toString());
        me.mStatusTv.performClick();
        LoginGestureActivity gesture = (LoginGestureActivity) Screens.show(Screens.nextStarted(main));
        Screens.idleFor(1000);
        Screens.layOut(gesture);
        return gesture;
    }

    @Test
    public void theDrawnGestureLogsIn() throws Exception {
        server.setGesture("81200000002", "01258");
        Screens.login("81200000002", "Secret456");
        AppUtils.getLoginService().logout();
        Screens.idleFor(1000);
        assertFalse(SessionManager.getInstance().loggedIn);

        LoginGestureActivity gesture = openLoginFromTheMeTab();
        assertEquals("+62 812****02", gesture.mTvPhone.getText().toString());
        draw(gesture.mGesturePsw, 0, 1, 2, 4);
        Screens.idleFor(1000);
        assertEquals("Wrong gesture, 4 tries left", gesture.mTvError.getText().toString());
        assertFalse(SessionManager.getInstance().loggedIn);

        Screens.idleFor(1000);
        draw(gesture.mGesturePsw, 0, 1, 2, 5, 8);
        assertTrue(Screens.awaitSession());
        assertEquals("Siti Rahayu", SessionManager.getInstance().userInfo.customerName);
        Screens.idleFor(300);
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void anExpiredGestureIsClearedForThePasswordLogin() throws Exception {
        server.setGesture("81200000001", "2468");
        Screens.login("81200000001", "Secret123");
        AppUtils.getLoginService().logout();
        Screens.idleFor(1000);
        server.advanceDays(91);

        LoginGestureActivity gesture = openLoginFromTheMeTab();
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_gesture_psw_expire),
                String.valueOf(Shadows.shadowOf(expired).getMessage()));
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleFor(1000);
        assertEquals(LoginPswActivity.class.getName(), Screens.nextStarted(gesture).getComponent().getClassName());
        assertFalse(AppUtils.isGestureLockEnabled());
    }
}
