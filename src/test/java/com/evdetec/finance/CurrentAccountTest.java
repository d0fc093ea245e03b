package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evdetec.finance.migrate.activity.OpenMigrationDialogActivity;
import com.evdetec.finance.migrate.dialog.MigrationDialog;
import com.evdetec.finance.vip.activity.OpenAccountDialogActivity;
import com.evdetec.finance.vip.dialog.OpenAccountSuccessDialog;
import com.evdetec.finance.vip.dialog.RequestAuthDialog;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;
import app.ui.dialog.SheetDialog;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A bound customer without a current account gets one in one tap after the login, then moves the old account's
 * balance into it from the portfolio.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentAccountTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theNewCurrentAccountTakesTheOldBalance() throws Exception {
        Screens.login("081200000005", "Secret555");
        Activity any = Robolectric.buildActivity(Activity.class).get();
        Intent toOpen = Screens.nextStarted(any);
        assertEquals(OpenAccountDialogActivity.class.getName(), toOpen.getComponent().getClassName());
        OpenAccountDialogActivity open = (OpenAccountDialogActivity) Screens.show(toOpen);
        Screens.fragment(open, RequestAuthDialog.class).btnAgree.performClick();
        Screens.idleFor(1500);
        String opened = Screens.fragment(open, OpenAccountSuccessDialog.class).txtAccount.getText().toString();
        assertTrue(opened, opened.matches("\\d{10}"));
        Map<String, Double> before = Screens.balances();
        assertEquals(0.0, before.get(opened), 0.0);
        assertEquals(1_200_000.0, before.get("2000000005"), 0.0);

        // the portfolio's old-bank account card: its menu, then the balance migration
        AppUtils.openUrl(any, "bankapp://v.bank.example/19");
        FragmentActivity portfolio = (FragmentActivity) Screens.show(Screens.nextPastLoading(any));
        Screens.idleFor(2000);
        Screens.layOut(portfolio);
        portfolio.findViewById(R.id.more_iv).performClick();
        Screens.idle();
        SheetDialog sheet = Screens.fragment(portfolio, SheetDialog.class);
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.recyclerView.layout(0, 0, 1080, 2000);
        sheet.recyclerView.getChildAt(0).performClick();
        OpenMigrationDialogActivity migrate = (OpenMigrationDialogActivity) Screens.show(Screens.nextStarted(portfolio));
        MigrationDialog amount = Screens.fragment(migrate, MigrationDialog.class);
        assertEquals(opened, amount.txtTo.getText().toString());

        // more than the balance is refused on the spot
        amount.editAmount.setText("1300000");
        assertTrue(amount.txtAmountError.isShown());
        assertFalse(amount.btnConfirm.isEnabled());
        amount.editAmount.setText("1000000");
        assertTrue(amount.btnConfirm.isEnabled());
        amount.btnConfirm.performClick();
        Screens.idleFor(1500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        String shown = Screens.texts(done.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("1,000,000"));
        Map<String, Double> after = Screens.balances();
        assertEquals(1_000_000.0, after.get(opened), 0.0);
        assertEquals(200_000.0, after.get("2000000005"), 0.0);
    }
}
