package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdetec.finance.payment.activity.VaCodeDetailActivity;
import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.finance.vip.activity.NeoNowTransferInActivity;
import com.evdetec.main.Screens;

import app.stub.server.BankServer;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VA code for a top-up of Neo Now, from the top-up tab of its transfer-in form. */
@RunWith(RobolectricTestRunner.class)
public class NeoNowVaCodeTest {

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
    public void theVaCodeForATopUpIsTheBanks() throws Exception {
        Screens.login("081200000001", "Secret123");
        NeoNowActivity neoNow = NeoNowTest.openNeoNow();
        VaCodeDetailActivity detail = vaCodePage(neoNow, "Bank Nusantara");
        String code = detail.mTvCodeNum.getText().toString();
        assertTrue(code, code.matches("888\\d{13}"));
        // the bank's guide: its ways of paying, each named once, their steps shown one way at a time on a tap of its name
        List<String> texts = Screens.texts(detail);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Mobile banking"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "ATM"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Internet banking"));
        Screens.tap(detail, detail.mTvTitle2);
        assertTrue(Screens.texts(detail).contains("ATM > Transfer > Virtual Account"));
        Screens.tap(detail, detail.mTvTitle3);
        texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("Internet banking > Transfer > Virtual Account"));
        assertFalse(texts.toString(), texts.contains("ATM > Transfer > Virtual Account"));
        // the bank keeps one code per bank for the account: the next visit shows the same one
        assertEquals(code, vaCodePage(neoNow, "Bank Nusantara").mTvCodeNum.getText().toString());
    }

    /** The page of the VA code that the top-up tab of Neo Now's transfer-in form shows for a bank. */
    private static VaCodeDetailActivity vaCodePage(NeoNowActivity neoNow, String bank) throws Exception {
        neoNow.mTvTransferIn.performClick();
        NeoNowTransferInActivity transferIn = (NeoNowTransferInActivity) Screens.show(Screens.nextStarted(neoNow));
        Screens.idleFor(2000);
        transferIn.mTabLayout.getTabAt(1).select();
        Screens.idleFor(2000);
        Screens.layOut(transferIn);
        View row = Screens.viewWithText(transferIn.getWindow().getDecorView(), bank);
        while (row.getId() != R.id.root) {
            row = (View) row.getParent();
        }
        row.performClick();
        VaCodeDetailActivity detail = (VaCodeDetailActivity) Screens.show(Screens.nextStarted(transferIn));
        Screens.idleFor(2000);
        transferIn.finish();
        return detail;
    }
}
