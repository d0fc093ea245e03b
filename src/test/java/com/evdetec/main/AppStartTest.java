package com.evdetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.login.activity.RegisterActivity;
import com.evdetec.main.guide.activity.GuideActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void firstStartShowsTheGuideThenTheHomeTab() throws Exception {
        Activity splash = Screens.launch();
        Intent toGuide = Screens.nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = (GuideActivity) Screens.show(toGuide);
        guide.guidePager.setCurrentItem(guide.guideAdapter.getItemCount() - 1, false);
        Screens.idle();
        guide.findViewById(R.id.btn_enjoy).performClick();
        Screens.idle();

        // the guide's button opens registration with its skip link, which leads to the main screen
        Intent toRegister = Screens.nextStarted(guide);
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = (RegisterActivity) Screens.show(toRegister);
        register.mSkipTv.performClick();
        Screens.idle();

        MainActivity main = (MainActivity) Screens.show(Screens.nextStarted(register));
        assertEquals(3, main.mainPager.getAdapter().getItemCount());
        assertEquals(0, main.mainPager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);

        // the installed app is the bank's current version: no update dialog over the main screen
        Screens.idleFor(3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.btn_goupdate) != null);
        }
    }
}
