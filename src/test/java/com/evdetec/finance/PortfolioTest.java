package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evdetec.finance.portfolio.activity.MyPortfolioActivity;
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

/** My portfolio, opened by the app link of code 19: the total and each holding. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void thePortfolioAddsUpTheAccounts() throws Exception {
        Screens.login("081200000001", "Secret123");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openUrl(home, "bankapp://v.bank.example/19");
        Intent toPortfolio = Screens.nextPastLoading(home);
        assertEquals(MyPortfolioActivity.class.getName(), toPortfolio.getComponent().getClassName());
        Activity portfolio = Screens.show(toPortfolio);
        Screens.idleFor(2000);
        Screens.layOut(portfolio);
        List<String> texts = Screens.texts(portfolio);
        // the current account, the Neo Now account and their total
        assertTrue(texts.toString(), texts.contains("Rp25,000,000.00"));
        assertTrue(texts.toString(), texts.contains("Rp5,000,000.00"));
        assertTrue(texts.toString(), texts.contains("Rp30,000,000.00"));
    }
}
