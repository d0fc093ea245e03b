package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.evdetec.personal.activity.SettingActivity;
import com.evdetec.personal.fragment.PersonalFragment;

import app.stub.server.BankServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings show the size of the image cache in megabytes and clear it. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theCacheSizeShowsAndIsCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // one and a half megabytes of cached images
        File images = new File(app.getCacheDir(), "image_manager_disk_cache");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "banner.0"))) {
            out.write(new byte[1536 * 1024]);
        }

        MainActivity main = (MainActivity) Screens.show(new Intent(app, MainActivity.class));
        main.mainPager.setCurrentItem(2, false);
        Screens.idleFor(1500);
        PersonalFragment me = Screens.fragment(main, PersonalFragment.class);
        me.getView().findViewById(R.id.setting_container).performClick();
        Intent toSettings = Screens.nextStarted(main);
        SettingActivity settings = (SettingActivity) Screens.show(toSettings);
        Screens.idleFor(1500);
        assertEquals("2 MB", settings.mCacheTv.getText().toString());

        settings.findViewById(R.id.clean_cache_container).performClick();
        Screens.idleFor(1500);
        assertEquals(settings.getString(R.string.personal_clean_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0 MB", settings.mCacheTv.getText().toString());

        // measured again when the settings open next
        SettingActivity again = (SettingActivity) Screens.show(toSettings);
        Screens.idleFor(1500);
        assertEquals(settings.getString(R.string.personal_cache, "0"), again.mCacheTv.getText().toString());
    }
}
