package com.evdetec.finance;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.finance.deposit.fragment.DepositFragment;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The deposit tab shows the bank's time-deposit products to a visitor who has not logged in. */
@RunWith(RobolectricTestRunner.class)
public class DepositTabTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theDepositTabListsTheProducts() throws Exception {
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mainPager.setCurrentItem(1, false);
        DepositFragment deposits = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && (deposits == null || deposits.adapter.getData().isEmpty())) {
            Screens.idleFor(10);
            deposits = Screens.fragment(main, DepositFragment.class);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        Screens.layOut(main);
        List<String> texts = Screens.texts(main);
        // the first product is shown as the recommended one, the others as cards: their terms and rates
        for (String shown : new String[] {"5%", "3 Months", "5.5%", "12 Months", "6%"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
    }
}
