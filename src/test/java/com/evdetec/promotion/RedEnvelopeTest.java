package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeActivity;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeRecordActivity;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeWithdrawResultActivity;

import app.bank.common.net.AppUtils;
import app.promotion.withdraw.WithdrawAccountDialog;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Red envelope: the bonus the bank holds for the customer, opened by the app link of code 16. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    /** Each test logs in anew; the session another test left would end with that login. */
    @Before
    public void noSession() {
        AppUtils.getUserInfoService().clearUserInfo();
    }

    @Test
    public void theRedEnvelopeShowsTheBonus() throws Exception {
        Screens.login("081200000001", "Secret123");
        RedEnvelopeActivity envelope = openEnvelope();
        List<String> texts = Screens.texts(envelope);
        assertTrue(texts.toString(), texts.contains("50,000.00") || texts.contains("50.000,00"));
    }

    @Test
    public void theWithdrawalReachesTheAccountAndTheRecords() throws Exception {
        Screens.login("081200000001", "Secret123");
        double before = Screens.balances().get("7700000001");
        RedEnvelopeActivity envelope = openEnvelope();
        RedEnvelopeWithdrawResultActivity result = withdraw(envelope);
        Screens.layOut(result);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains(result.getString(R.string.promotion_withdraw_success)));
        assertEquals(before + 50_000, Screens.balances().get("7700000001"), 0.0);

        // the toolbar's history shows the withdrawal
        Screens.viewWithText(envelope.getWindow().getDecorView(),
                envelope.getString(R.string.promotion_red_envelope_record)).performClick();
        Intent toRecords = Screens.nextStarted(envelope);
        assertEquals(RedEnvelopeRecordActivity.class.getName(), toRecords.getComponent().getClassName());
        RedEnvelopeRecordActivity records = (RedEnvelopeRecordActivity) Screens.show(toRecords);
        Screens.idleFor(1500);
        Screens.layOut(records);
        texts = Screens.texts(records);
        assertTrue(texts.toString(), texts.contains("Rp50,000.00") || texts.contains("Rp50.000,00"));
        assertTrue(texts.toString(), texts.contains("Withdrawn ****0001"));
        assertFalse(texts.toString(), texts.contains(records.getString(R.string.promotion_red_envelope_record_empty)));
    }

    /** Opens the red envelope by the app link of code 16 and waits for the bonus to load. */
    private static RedEnvelopeActivity openEnvelope() throws InterruptedException {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(profile, "bankapp://v.bank.example/16");
        Intent toEnvelope = Screens.nextPastLoading(profile);
        assertEquals(RedEnvelopeActivity.class.getName(), toEnvelope.getComponent().getClassName());
        RedEnvelopeActivity envelope = (RedEnvelopeActivity) Screens.show(toEnvelope);
        for (int i = 0; i < 500 && envelope.presenter.getData().isEmpty(); i++) {
            Screens.idleFor(20);
        }
        Screens.layOut(envelope);
        return envelope;
    }

    /** Taps withdraw, confirms the account the dialog names and waits on the result screen for the bank's answer. */
    private static RedEnvelopeWithdrawResultActivity withdraw(RedEnvelopeActivity envelope) throws InterruptedException {
        envelope.findViewById(R.id.tv_withdraw_btn).performClick();
        for (int i = 0; i < 300 && envelope.withdrawDialog == null; i++) {
            Screens.idleFor(10);
        }
        WithdrawAccountDialog dialog = envelope.withdrawDialog;
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.idle();
        Intent toResult = Screens.nextStarted(envelope);
        assertEquals(RedEnvelopeWithdrawResultActivity.class.getName(), toResult.getComponent().getClassName());
        RedEnvelopeWithdrawResultActivity result = (RedEnvelopeWithdrawResultActivity) Screens.show(toResult);
        for (int i = 0; i < 300 && result.eventParams == null; i++) {
            Screens.idleFor(10);
        }
        return result;
    }
}
