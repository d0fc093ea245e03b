package com.evdetec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.home.main.fragment.HomeFragment;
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

/** The home tab of a logged-in customer: the greeting, the notice and the total of the accounts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theHomeTabShowsTheCustomersTotal() throws Exception {
        Screens.login("081200000001", "Secret123");
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(2000);
        Screens.layOut(main);
        List<String> texts = Screens.texts(main);
        assertTrue(texts.toString(), texts.contains("Hi, Budi"));
        assertTrue(texts.toString(), texts.contains("Transfers to other banks are processed online every day."));
        // the current account's Rp25,000,000 and the Neo Now account's Rp5,000,000
        assertTrue(texts.toString(), texts.contains("Rp30,000,000.00"));

        // on a phone's screen, scrolled past the first row: a new layout keeps the scroll the list tells
        RecyclerView list = Screens.fragment(main, HomeFragment.class).mRecyclerView;
        Screens.layOut(main, 1920);
        list.scrollBy(0, list.getChildAt(0).getHeight() + 10);
        int scrolled = list.computeVerticalScrollOffset();
        list.requestLayout();
        Screens.layOut(main, 1920);
        assertEquals(scrolled, list.computeVerticalScrollOffset());
    }
}
