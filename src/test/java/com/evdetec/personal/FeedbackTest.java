package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.FeedbackActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Feedback from the Me tab: blank text can't be sent, a message is sent and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aFeedbackIsSentAndConfirmed() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = Screens.meTab();
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.feedback_container).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Screens.show(Screens.nextStarted(main));

        // blank text keeps the send button off
        feedback.mFeedbackEt.setText("   ");
        assertFalse(feedback.mSubmitTv.isEnabled());
        assertEquals(feedback.getString(R.string.personal_feedback_length, "0"), feedback.mInputLenthTv.getText().toString());

        feedback.mFeedbackEt.setText(" The app is fast ");
        assertTrue(feedback.mSubmitTv.isEnabled());
        assertEquals(feedback.getString(R.string.personal_feedback_length, "15"), feedback.mInputLenthTv.getText().toString());
        feedback.mSubmitTv.performClick();
        Screens.idleFor(1500);
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sent.isShowing());
        assertEquals(feedback.getString(R.string.personal_feedback_send), shadowOf(sent).getTitle().toString());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(feedback.isFinishing());
    }
}
