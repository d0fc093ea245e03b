package com.evdetec.finance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evdetec.finance.transfer.activity.TransferLimitActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.AccountActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transfer limits that the bank gives, from the account and security page of the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class TransferLimitTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theLimitsPerTransferAndPerDayShow() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = Screens.meTab();
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.account_container).performClick();
        AccountActivity account = (AccountActivity) Screens.show(Screens.nextStarted(main));
        account.findViewById(R.id.personal_transfer_limit_container).performClick();
        TransferLimitActivity limits = (TransferLimitActivity) Screens.show(Screens.nextPastLoading(account));
        Screens.idleFor(1500);
        assertEquals("Rp50,000,000.00", limits.mSingleLimitView.getText().toString());
        assertEquals("Rp100,000,000.00", limits.mSingleDayLimitView.getText().toString());
    }
}
