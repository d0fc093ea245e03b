package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.evdetec.finance.R;
import com.evdetec.finance.deposit.fragment.DepositFragment;
import com.evdetec.finance.opendeposit.activity.CommonProblemActivity;
import com.evdetec.finance.opendeposit.activity.NeoUltimaActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The deposit tab shows the bank's time-deposit products to a visitor who has not logged in; a card opens its product. */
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
        // no loading dialog stands over the tab
        assertFalse(loadingShown());

        // tapping a product card's tenor opens its page, where "Open now" shows once the product has loaded
        Screens.tap(main, Screens.viewWithText(main.getWindow().getDecorView(), "12 Months"));
        Intent toProduct = Screens.nextStarted(main);
        assertEquals(NeoUltimaActivity.class.getName(), toProduct.getComponent().getClassName());
        NeoUltimaActivity product = (NeoUltimaActivity) Screens.show(toProduct);
        Screens.idleFor(2000);
        assertFalse(loadingShown());
        assertTrue(product.mOpenNowButton.isShown());
        // a tap on the FAQ title opens the product's questions
        Screens.tap(product, Screens.viewWithText(product.getWindow().getDecorView(),
                product.getString(R.string.finance_common_problem_title)));
        assertEquals(CommonProblemActivity.class.getName(), Screens.nextStarted(product).getComponent().getClassName());
    }

    private static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
