package com.evdetec.finance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;
import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;
import com.evdetec.finance.openaccount.activity.ScanIdCardActivity;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.devio.takephoto.wrap.TakePhotoUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Opening an account (code 9) for a user the bank holds no customer record of: the guide, then the KTP photo. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aKtpPhotoFromTheAlbumIsUploadedForItsFields() throws Exception {
        Screens.login("081200000003", "Secret789");
        Activity any = Robolectric.buildActivity(Activity.class).get();
        Screens.nextStarted(any);
        AppUtils.openUrl(any, "bankapp://v.bank.example/9");
        Intent toGuide = Screens.nextPastLoading(any);
        assertEquals(OpenAccountGuideActivity.class.getName(), toGuide.getComponent().getClassName());
        OpenAccountGuideActivity guide = (OpenAccountGuideActivity) Screens.show(toGuide);
        Screens.idleFor(1500);
        // nothing started yet: the guide goes on to the KTP photo
        Intent toScan = Screens.nextStarted(guide);
        assertEquals(ScanIdCardActivity.class.getName(), toScan.getComponent().getClassName());
        ScanIdCardActivity scan = (ScanIdCardActivity) Screens.show(toScan);
        Screens.idleFor(500);

        // the album, as the gallery app answers with a KTP photo
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        scan.onChooseFromAlbum();
        Screens.idleFor(300);
        File photo = new File(scan.getCacheDir(), "ktp.jpg");
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 640; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, (x * 7 + y * 3) & 0xffffff);
            }
        }
        ImageIO.write(image, "jpg", photo);
        for (Fragment fragment : scan.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakePhotoUtil.PhotoFragment) {
                fragment.onActivityResult(0x7070, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            }
        }
        Screens.idleFor(500);
        scan.btnOpen.performClick();
        Screens.idleFor(3000);
        assertEquals(IdInfoSubmitActivity.class.getName(), Screens.nextStarted(scan).getComponent().getClassName());
    }
}
