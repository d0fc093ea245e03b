package com.evdetec.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.stub.server.BankServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen asks the bank for its latest version and offers the update in the store. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aNewerVersionOpensTheStoreUntilItIsClosed() throws Exception {
        // the bank's latest is 100 and it requires at least 50; version 60 is installed
        installedVersion(60);
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog dialog = updateDialog();
        assertEquals("1.0.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Faster transfers\nBug fixes",
                ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());

        dialog.findViewById(R.id.btn_goupdate).performClick();
        Intent store = Screens.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.evdetec.main", store.getDataString());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // the closed version is not offered again
        ShadowDialog.reset();
        UpdateUtil.checkUpdate();
        Screens.idleFor(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aVersionBelowTheBanksMinimumMustUpdate() throws Exception {
        installedVersion(1);
        Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void theBanksLatestVersionShowsNothing() throws Exception {
        installedVersion(100);
        Screens.show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Waits a few seconds for the update dialog to show. */
    private static Dialog updateDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Screens.idleFor(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    public static void installedVersion(int versionCode) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).versionCode = versionCode;
    }
}
