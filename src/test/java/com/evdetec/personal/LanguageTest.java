package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.SettingActivity;
import com.evdetec.personal.dialog.LanguageChosenDialog;

import app.locale.LanguageSettings;
import app.locale.LocaleManager;
import app.stub.server.BankServer;

import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language dialog of the settings turns the app's texts into Indonesian, and a new start keeps them. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theLanguageDialogSwitchesToIndonesian() throws Exception {
        MainActivity main = Screens.meTab();
        assertFalse(Screens.texts(main).contains("Beranda"));
        main.findViewById(R.id.setting_container).performClick();
        SettingActivity settings = (SettingActivity) Screens.show(Screens.nextStarted(main));

        settings.findViewById(R.id.language_container).performClick();
        Screens.idle();
        LanguageChosenDialog dialog = Screens.fragment(settings, LanguageChosenDialog.class);
        Screens.layOut(dialog);
        // the second row is Indonesian
        dialog.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();

        // the app closes its screens and opens the home tab again, now in Indonesian
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        MainActivity again = (MainActivity) Screens.show(Screens.nextStarted(settings));
        assertEquals(0, again.mainPager.getCurrentItem());
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("Beranda"));

        // a new start of the app comes up in the phone's English and reads the stored choice
        LocaleManager.instance = null;
        LanguageSettings.instance = null;
        startsInEnglish();
        MainActivity restarted = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(Screens.texts(restarted).contains("Beranda"));
    }

    /** Puts the phone's English back as the locale a new process of the app starts with. */
    private static void startsInEnglish() {
        Locale.setDefault(Locale.US);
        LocaleList.setDefault(new LocaleList(Locale.US));
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocales(new LocaleList(Locale.US));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
