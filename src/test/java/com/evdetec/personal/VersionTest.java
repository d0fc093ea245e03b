package com.evdetec.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.evdetec.main.Screens;
import com.evdetec.main.UpdateTest;
import com.evdetec.personal.activity.SettingActivity;
import com.evdetec.personal.activity.VersionInfoActivity;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings marks a newer version of the app, and the version screen tells what it brings. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aNewerVersionIsMarkedAndDescribed() throws Exception {
        UpdateTest.installedVersion(60);
        SettingActivity settings = (SettingActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Screens.idleFor(1000);
        // the installed version code is 60, the bank's latest is 100
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.mRedDotView.getVisibility());

        settings.findViewById(R.id.version_update_container).performClick();
        VersionInfoActivity version = (VersionInfoActivity) Screens.show(Screens.nextStarted(settings));
        Screens.idleFor(1000);
        assertEquals("1.0.0", version.mLastestVersionTv.getText().toString());
        assertEquals("Faster transfers", version.mDescribeTv.getText().toString());
        assertEquals(View.VISIBLE, version.mUpdateTv.getVisibility());
    }
}
