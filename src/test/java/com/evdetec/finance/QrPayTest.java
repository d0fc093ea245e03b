package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdetec.finance.qrcode.activity.CaptureActivity;
import com.evdetec.finance.qrcode.activity.PayPinVerifyActivity;
import com.evdetec.finance.qrcode.activity.PayResultActivity;
import com.evdetec.finance.qrcode.activity.ScanPayActivity;
import com.evdetec.finance.qrcode.dialog.PayConfirmDialog;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.home.main.fragment.HomeFragment;
import com.evdetec.main.MainActivity;
import com.evdetec.main.Screens;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.theartofdev.edmodo.cropper.CropImage;

import app.stub.server.BankServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.devio.takephoto.wrap.TakePhotoUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** Paying a merchant by QR from the home tab: a code from the gallery, the amount, the account, PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    /** The code the seeded merchant prints on its stand. */
    private static final String MERCHANT_QR = "00020101021126570011ID.CO.QRIS.WWW0215ID10200000000010303UMI"
            + "51440014ID.CO.QRIS.WWW0215ID10200000000010303UMI5204581253033605802ID5913WARUNG SEDERHANA"
            + "6007JAKARTA6105101106304ABCD";

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void aQrCodeFromTheGalleryIsPaidFromTheCurrentAccount() throws Exception {
        CaptureActivity capture = scanFromHome("081200000001", "Secret123");
        pickFromGallery(capture, MERCHANT_QR);

        ScanPayActivity pay = (ScanPayActivity) Screens.show(Screens.nextStarted(capture));
        assertEquals("WARUNG SEDERHANA", pay.receiveNameTxt.getText().toString());
        pay.editAmount.setText("50000");
        Screens.idle();
        pay.confirmBtn.performClick();
        Screens.idleFor(500);
        PayConfirmDialog confirm = Screens.fragment(pay, PayConfirmDialog.class);
        assertEquals("Rp50,000.00", confirm.txtTotalAmount.getText().toString());
        confirm.accountLayout.performClick();
        Screens.idleFor(1500);
        AccountChosenDialog accounts = Screens.fragment(pay, AccountChosenDialog.class);
        accounts.onItemClick(accounts.adapter, null, 0);
        Screens.idle();
        assertEquals("Balance: Rp25,000,000.00", confirm.txtBalance.getText().toString());
        confirm.btnConfirm.performClick();

        PayPinVerifyActivity pin = (PayPinVerifyActivity) Screens.show(Screens.nextStarted(pay));
        Screens.typePin(pin.keyboard, "123456");
        Screens.idleFor(1500);
        PayResultActivity result = (PayResultActivity) Screens.show(Screens.nextStarted(pin));
        Screens.idleFor(1500);
        List<String> texts = Screens.texts(result);
        assertTrue(texts.toString(), texts.contains("WARUNG SEDERHANA"));
        assertTrue(texts.toString(), texts.contains("Rp50,000.00"));
        // the account that paid, as the page masks its number, and its type
        assertTrue(texts.toString(), texts.contains("10000000****0001"));
        assertTrue(texts.toString(), texts.contains("CA"));

        // the bank took the amount from the current account
        MainActivity again = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(2000);
        Screens.layOut(again);
        assertTrue(Screens.texts(again).toString(), Screens.texts(again).contains("Rp29,950,000.00"));
    }

    @Test
    public void aCodeTheBankDoesNotKnowShowsItsMessage() throws Exception {
        CaptureActivity capture = scanFromHome("081200000002", "Secret456");
        pickFromGallery(capture, "https://example.com/menu");

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("This QR code is not supported",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    /** Logs in and taps the home tab's scan icon; the scan page, past the app's checks of the session. */
    private static CaptureActivity scanFromHome(String phone, String password) throws Exception {
        Screens.login(phone, password);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        MainActivity main = (MainActivity) Screens.show(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idleFor(2000);
        Screens.fragment(main, HomeFragment.class).scanIcon.performClick();
        Intent toCapture = Screens.nextPastLoading(main);
        assertEquals(CaptureActivity.class.getName(), toCapture.getComponent().getClassName());
        CaptureActivity capture = (CaptureActivity) Screens.show(toCapture);
        Screens.idleFor(300);
        return capture;
    }

    /** Picks a photo of the code in the gallery, which the crop screen hands back as it is. */
    private static void pickFromGallery(CaptureActivity capture, String content) throws Exception {
        capture.iconGallery.performClick();
        Screens.idleFor(300);
        File photo = new File(capture.getCacheDir(), "qr.png");
        ImageIO.write(qrImage(content), "png", photo);
        for (Fragment fragment : capture.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakePhotoUtil.PhotoFragment) {
                fragment.onActivityResult(0x7070, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            }
        }
        Intent toCrop = Screens.nextStarted(capture);
        Shadows.shadowOf(capture).receiveResult(toCrop, Activity.RESULT_OK, new Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(photo), null)));
        Screens.idleFor(2000);
    }

    /** A black-on-white picture of the code, as a phone's camera saves it. */
    private static BufferedImage qrImage(String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return image;
    }
}
