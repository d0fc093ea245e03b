package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evdetec.finance.vip.activity.NeoNowActivity;
import com.evdetec.finance.vip.activity.NeoNowTransferInActivity;
import com.evdetec.finance.vip.activity.OpenVipSaActivity;
import com.evdetec.login.activity.ProtocolWebActivity;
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

/** Neo Now opened from the home tab by a customer who has none yet. */
@RunWith(RobolectricTestRunner.class)
public class OpenNeoNowTest {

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
    public void neoNowIsOpenedFromTheHomeTab() throws Exception {
        Screens.login("081200000002", "Secret456");
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(2000);
        Screens.layOut(main);
        // the Neo Now card offers the upgrade
        Screens.viewWithText(main.getWindow().getDecorView(),
                main.getString(com.evdetec.home.R.string.home_upgrade_now)).performClick();
        Intent toOpen = Screens.nextPastLoading(main);
        assertEquals(OpenVipSaActivity.class.getName(), toOpen.getComponent().getClassName());
        OpenVipSaActivity open = (OpenVipSaActivity) Screens.show(toOpen);
        Screens.idleFor(1000);
        Screens.layOut(open);
        List<String> texts = Screens.texts(open);
        assertTrue(texts.toString(), texts.contains(open.getString(R.string.finance_neo_open_question1)));

        // the terms not agreed to: the page's own message
        ShadowToast.reset();
        open.btn.performClick();
        Screens.idleFor(1000);
        assertEquals(open.getString(R.string.finance_read_term), ShadowToast.getTextOfLatestToast());

        // the terms, read and agreed to on their page, tick the box
        Spanned terms = (Spanned) open.txtProtocol.getText();
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(open.txtProtocol);
        Intent toTerms = Screens.nextPastLoading(open);
        ProtocolWebActivity agreement = (ProtocolWebActivity) Screens.show(toTerms);
        Screens.idleFor(300);
        assertEquals(server.webHost() + "agreement/neo-now", shadowOf(agreement.webView).getLastLoadedUrl());
        agreement.agreeButton.performClick();
        shadowOf(open).receiveResult(toTerms, shadowOf(agreement).getResultCode(), null);
        assertTrue(open.mConditionsCheck.isChecked());
        open.btn.performClick();
        Screens.idleFor(2000);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        View dialog = success.getWindow().getDecorView();
        assertNotNull(Screens.viewWithText(dialog, open.getString(R.string.finance_upgrade_successful)));
        // its button leads on to a transfer in
        Screens.viewWithText(dialog, open.getString(R.string.finance_add_fund)).performClick();
        assertEquals(NeoNowTransferInActivity.class.getName(), Screens.nextStarted(open).getComponent().getClassName());

        // the bank holds the new account: Neo Now shows it, with nothing in it yet, by its rate
        NeoNowActivity neoNow = NeoNowTest.openNeoNow();
        assertEquals("4.5%", neoNow.mTvAmount.getText().toString());
    }
}
