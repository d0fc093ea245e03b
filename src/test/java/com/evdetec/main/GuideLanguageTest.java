package com.evdetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdetec.main.guide.activity.GuideActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language label of the first start's guide turns the guide into Indonesian. */
@RunWith(RobolectricTestRunner.class)
public class GuideLanguageTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theGuidesLanguageLabelSwitchesToIndonesian() throws Exception {
        GuideActivity guide = (GuideActivity) Screens.show(Screens.nextStarted(Screens.launch()));
        assertTrue(Screens.texts(guide).contains("English"));
        guide.txtLanguage.performClick();
        Screens.idle();

        // the guide opens itself again, now in Indonesian
        assertTrue(guide.isFinishing());
        GuideActivity again = (GuideActivity) Screens.show(Screens.nextStarted(guide));
        Screens.layOut(again);
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("Buka rekening"));
        assertEquals("Bahasa", again.txtLanguage.getText().toString());
    }
}
