package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Neo Now, opened by the app link of code 15: the customer's balance and rate. */
@RunWith(RobolectricTestRunner.class)
public class NeoNowTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void neoNowShowsTheBalanceAndRate() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/15");
        Intent toNeoNow = Screens.nextPastLoading(home);
        assertEquals(NeoNowActivity.class.getName(), toNeoNow.getComponent().getClassName());
        Activity neoNow = Screens.show(toNeoNow);
        Screens.idleFor(2000);
        Screens.layOut(neoNow);
        List<String> texts = Screens.texts(neoNow);
        // the Neo Now balance, and its rate of 4.5% with no extra over the product rate
        assertTrue(texts.toString(), texts.contains("Rp5,000,000.00"));
        String rate = neoNow.getString(R.string.finance_neo_interest_rate2,
                neoNow.getString(R.string.business_format_pa, "4.5%"), "0");
        assertTrue(texts.toString(), texts.contains(rate));
    }
}
