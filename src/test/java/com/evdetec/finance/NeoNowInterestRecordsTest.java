package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.finance.vip.activity.NeoNowInterestRecordsActivity;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interest Neo Now booked, from its total on the Neo Now page. */
@RunWith(RobolectricTestRunner.class)
public class NeoNowInterestRecordsTest {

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
    public void theInterestRecordsAreTheBanks() throws Exception {
        server.advanceDays(2);
        Screens.login("081200000001", "Secret123");
        NeoNowActivity neoNow = NeoNowTest.openNeoNow();
        String total = neoNow.mTvTotalValue.getText().toString();
        String yesterday = neoNow.mTvCumulativeValue.getText().toString();
        neoNow.mTvTotalValue.performClick();
        NeoNowInterestRecordsActivity records = (NeoNowInterestRecordsActivity) Screens.show(Screens.nextStarted(neoNow));
        Screens.idleFor(2000);
        Screens.layOut(records);
        List<String> texts = Screens.texts(records);
        // the total, then one booking a day, the latest first: yesterday's
        assertEquals(texts.toString(), total, texts.get(0));
        assertEquals(texts.toString(), yesterday, texts.get(1));
        assertEquals(texts.toString(), 6, texts.size());
    }
}
