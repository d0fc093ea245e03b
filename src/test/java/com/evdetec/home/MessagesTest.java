package com.evdetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.home.message.activity.MessageActivity;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.promotion.coupon.activity.CouponActivity;

import app.stub.server.BankServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab's bell opens the customer's messages from the bank, which marks them read; a message opens its link
 * in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theBellListsMessagesThatOpenTheirLink() throws Exception {
        Screens.login("081200000001", "Secret123");
        assertEquals(1, BankServer.start().unreadMessages("081200000001"));
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(1000);
        Screens.fragment(main, HomeFragment.class).msgIcon.performClick();
        Intent toMessages = Screens.nextStarted(main);
        assertEquals(MessageActivity.class.getName(), toMessages.getComponent().getClassName());
        MessageActivity messages = (MessageActivity) Screens.show(toMessages);

        for (int i = 0; i < 100 && messages.itemProvider.getData().isEmpty(); i++) {
            Screens.idleFor(50);
        }
        Screens.layOut(messages);
        List<String> texts = Screens.texts(messages);
        assertTrue(texts.toString(), texts.contains("Welcome"));
        assertTrue(texts.toString(),
                texts.contains("Welcome to the bank. Your welcome coupons are waiting in My Coupons."));

        // opening the list read them all
        Screens.idleFor(1000);
        assertEquals(0, BankServer.start().unreadMessages("081200000001"));
        assertTrue(Screens.fragment(main, HomeFragment.class).hasReadUpdate);

        // the welcome message links to bankapp://v.bank.example/18, the customer's coupons
        int row = messages.itemProvider.getData().size() - 1;
        messages.mRecyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent toCoupons = Screens.nextPastLoading(messages);
        assertEquals(CouponActivity.class.getName(), toCoupons.getComponent().getClassName());
    }
}
