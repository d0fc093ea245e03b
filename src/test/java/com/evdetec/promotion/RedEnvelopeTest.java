package com.evdetec.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.main.Screens;
import com.evdetec.promotion.redenvelope.activity.RedEnvelopeActivity;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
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

    @Test
    public void theRedEnvelopeShowsTheBonus() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(profile, "bankapp://v.bank.example/16");
        Intent toEnvelope = Screens.nextPastLoading(profile);
        assertEquals(RedEnvelopeActivity.class.getName(), toEnvelope.getComponent().getClassName());
        RedEnvelopeActivity envelope = (RedEnvelopeActivity) Screens.show(toEnvelope);

        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && envelope.presenter.getData().isEmpty()) {
            Screens.idleFor(20);
        }
        Screens.layOut(envelope);
        List<String> texts = Screens.texts(envelope);
        assertTrue(texts.toString(), texts.contains("50,000.00") || texts.contains("50.000,00"));
    }
}
