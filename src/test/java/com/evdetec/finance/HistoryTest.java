package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.finance.history.activity.BankStatementActivity;
import com.evdetec.finance.history.activity.HistoryCenterActivity;
import com.evdetec.finance.history.dialog.TimeChosenDialog;
import com.evdetec.finance.transfer.activity.PinConfirmActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.activity.TransferResultActivity;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.finance.transfer.dialog.TransferConfirmDialog;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history of the "Me" tab lists the account's transactions of the period picked, a transfer just made among them;
 * a row opens its statement. The bank's clock moves on ten days here.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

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
    public void aTransferMadeIsListedAndOpensAsAStatement() throws Exception {
        // the opening balance was booked ten days ago
        server.advanceDays(10);
        Screens.login("081200000001", "Secret123");
        HistoryCenterActivity history = history();
        // a touch on the account selector, below the toolbar, opens the choice of accounts
        Screens.tap(history, history.txtAccount);
        Screens.idleFor(1500);
        assertFalse(history.isFinishing());
        AccountChosenDialog accounts = Screens.fragment(history, AccountChosenDialog.class);
        Screens.layOut(accounts);
        List<String> texts = Screens.texts(accounts.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.finance_transfer_select_account)));
        assertTrue(texts.toString(), texts.contains("****0001"));
        accounts.dismiss();
        Screens.idle();
        // the last 7 days hold nothing; the account and period stay there to pick another period
        texts = Screens.texts(history);
        assertFalse(texts.toString(), texts.contains("+Rp25,000,000.00"));
        assertTrue(history.txtAccount.isShown());
        assertTrue(history.txtTime.isShown());
        history.txtTime.performClick();
        Screens.idle();
        TimeChosenDialog periods = Screens.fragment(history, TimeChosenDialog.class);
        Screens.layOut(periods);
        // the second row is the last 30 days
        periods.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idleFor(2000);
        Screens.layOut(history);
        texts = Screens.texts(history);
        assertTrue(texts.toString(), texts.contains("+Rp25,000,000.00"));
        // back to the last 7 days: nothing booked there, so their own totals, not the 30 days' ones
        history.txtTime.performClick();
        Screens.idle();
        periods = Screens.fragment(history, TimeChosenDialog.class);
        Screens.layOut(periods);
        periods.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idleFor(2000);
        assertEquals(Arrays.asList("Rp0.00", "Rp0.00"),
                Arrays.asList(history.txtAmountIn.getText().toString(), history.txtAmountOut.getText().toString()));
        history.finish();

        transfer("100000");
        history = history();
        texts = Screens.texts(history);
        // the row cuts the name at ten letters and shows the last four digits
        String transferOut = history.getString(R.string.finance_history_transfer_out, "Andi Wijay...", "1111");
        assertTrue(texts.toString(), texts.contains(transferOut));
        assertTrue(texts.toString(), texts.contains("-Rp100,000.00"));
        assertFalse(texts.toString(), texts.contains("+Rp25,000,000.00"));

        history.mRecyclerView.findContainingItemView(Screens.viewWithText(history.getWindow().getDecorView(), transferOut)).performClick();
        BankStatementActivity statement = (BankStatementActivity) Screens.show(Screens.nextStarted(history));
        Screens.idleFor(1500);
        texts = Screens.texts(statement);
        assertTrue(texts.toString(), texts.contains("-Rp100,000.00"));
        assertTrue(texts.toString(), texts.contains("Rp24,900,000.00"));
        assertTrue(texts.toString(), texts.contains("Andi Wijaya"));
        assertTrue(texts.toString(), texts.contains("5550001111"));
        assertTrue(texts.toString(), texts.contains(statement.getString(R.string.finance_transfer_out)));
    }

    /** The history opened from the "Me" tab, on its first period, the last 7 days. */
    private static HistoryCenterActivity history() throws Exception {
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(1500);
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.ll_history).performClick();
        HistoryCenterActivity history = (HistoryCenterActivity) Screens.show(Screens.nextPastLoading(main));
        Screens.idleFor(2000);
        Screens.layOut(history);
        return history;
    }

    /** A transfer to a saved beneficiary at another bank, as TransferTest makes it. */
    private static void transfer(String amount) throws Exception {
        TransferActivity transfer = Screens.transferToBeneficiary();
        transfer.editAmount.setText(amount);
        Screens.idleFor(700);
        transfer.confirmBtn.performClick();
        Screens.idleFor(1500);
        TransferConfirmDialog confirm = (TransferConfirmDialog) transfer.getSupportFragmentManager().getFragments().get(0);
        confirm.confirmBtn.performClick();
        PinConfirmActivity pin = (PinConfirmActivity) Screens.show(Screens.nextStarted(transfer));
        Screens.typePin(pin.keyboard, "123456");
        TransferResultActivity result = (TransferResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        result.finish();
    }
}
