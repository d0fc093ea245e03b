package com.evdetec.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.main.Screens;

import app.bank.accountlist.AccountListRequest;
import app.net.callback.ResultCallback;
import app.stub.server.BankServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logs in on the password screen, as a user does, then reads the accounts that the bank computed. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndAccountsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            Screens.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void passwordLoginThenTheAccountList() throws Exception {
        Screens.login("081200000001", "Secret123");

        AtomicReference<AccountListInfo> accounts = new AtomicReference<>();
        new AccountListRequest().requestAccountList(false, new ResultCallback<AccountListInfo>() {
            @Override
            public void onSuccess(AccountListInfo value) {
                accounts.set(value);
            }
        });
        await(() -> accounts.get() != null);
        // the seed gives this customer a current account and a Neo Now account
        AccountListInfo list = accounts.get();
        assertEquals(2, list.accounts.size());
        double sum = 0;
        for (AccountInfo account : list.accounts) {
            assertTrue(account.accountNo, account.accountNo.startsWith("******"));
            sum += account.accountBalance;
        }
        assertEquals(AccountInfo.TYPE_CA, list.accounts.get(0).type);
        assertEquals(AccountInfo.TYPE_SVIP, list.accounts.get(1).type);
        assertEquals(sum, list.totalBalance, 0.0);
    }
}
