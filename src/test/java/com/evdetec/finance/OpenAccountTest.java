package com.evdetec.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotix.business.signature.activity.SignatureActivity;
import com.evdetec.common.widget.calendar.CalendarPickerDialog;
import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;
import com.evdetec.finance.openaccount.activity.FaceAuthenticationGuideActivity;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;
import com.evdetec.finance.openaccount.activity.OpenAccountGuideActivity;
import com.evdetec.finance.openaccount.activity.OpenAccountProcessActivity;
import com.evdetec.finance.openaccount.activity.OpenAccountResultActivity;
import com.evdetec.finance.openaccount.activity.RiskAuthenticationActivity;
import com.evdetec.finance.openaccount.activity.ScanIdCardActivity;
import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.finance.openaccount.fragment.OpenAccountResultStep2Fragment;
import com.evdetec.finance.openaccount.fragment.OpenAccountResultStep3Fragment;
import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.main.Screens;

import app.bank.common.net.AppUtils;
import app.stub.server.BankServer;

import io.zalvevo.base.dalvaren.AliveDetectActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening an account (code 9) for a user the bank holds no customer record of: the guide, the KTP photo and its fields
 * (first with another account's KTP number, which the bank refuses),
 * the personal data with its signature, the face check on the camera, the verifier's visit booked and the review;
 * a day later the bank holds the new account. The test moves the bank's clock and logs in again: the class holds
 * no other test.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

    private static BankServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BankServer.stop();
    }

    @Test
    public void theBankOpensTheAccountAfterTheVerifiersVisit() throws Exception {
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
        answerAlbum(scan);
        scan.btnOpen.performClick();
        Screens.idleFor(3000);
        Intent toFields = Screens.nextStarted(scan);
        assertEquals(IdInfoSubmitActivity.class.getName(), toFields.getComponent().getClassName());

        // a KTP number mistyped as another account's: the bank's refusal and its service line; Confirm closes the page
        IdInfoSubmitActivity fields = (IdInfoSubmitActivity) Screens.show(toFields);
        Screens.idleFor(1000);
        typeKtp(fields, "3171010101900001");
        fields.btnConfirm.performClick();
        Screens.idleFor(2000);
        VerifyIdResultActivity refused = (VerifyIdResultActivity) Screens.show(next(fields, VerifyIdResultActivity.class));
        Screens.idleFor(1000);
        List<String> texts = Screens.texts(refused);
        assertTrue(texts.toString(), texts.contains("This KTP number is already used by another account"));
        assertTrue(texts.toString(), texts.contains("Customer service 1500 888 (24 hours)"));
        refused.findViewById(R.id.btn_confirm).performClick();
        assertTrue(refused.isFinishing());

        // started again: the bank keeps the KTP photo, so the photo page goes on to the fields at once
        AppUtils.openUrl(any, "bankapp://v.bank.example/9");
        guide = (OpenAccountGuideActivity) Screens.show(next(any, OpenAccountGuideActivity.class));
        Screens.idleFor(1500);
        scan = (ScanIdCardActivity) Screens.show(next(guide, ScanIdCardActivity.class));
        Screens.idleFor(1000);
        scan.btnOpen.performClick();
        fields = (IdInfoSubmitActivity) Screens.show(next(scan, IdInfoSubmitActivity.class));
        Screens.idleFor(1000);
        typeKtp(fields, "3171014506950003");
        fields.btnConfirm.performClick();
        Screens.idleFor(2000);
        // a KTP the bank holds no customer of goes on to the personal data
        Intent toPersonal = Screens.nextStarted(fields);
        assertEquals(CompletePersonalActivity.class.getName(), toPersonal.getComponent().getClassName());

        // the personal data: the mother's name typed, the rest picked, and a signature drawn
        CompletePersonalActivity personal = (CompletePersonalActivity) Screens.show(toPersonal);
        Screens.idleFor(1000);
        personal.editName.setText("Siti Aminah");
        choose(personal, personal.maritalInputLayout, 0);
        choose(personal, personal.workInputLayout, 0);
        choose(personal, personal.incomeInputLayout, 0);
        choose(personal, personal.idrInputLayout, 0);
        choose(personal, personal.purposeInputLayout, 0);
        personal.viewSignature.performClick();
        Intent toSign = Screens.nextStarted(personal);
        SignatureActivity sign = (SignatureActivity) Screens.show(toSign);
        Screens.layOut(sign);
        long now = SystemClock.uptimeMillis();
        sign.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            sign.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE,
                    100 + i * 30, 100 + (i % 3) * 40, 0));
        }
        sign.signaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, 400, 140, 0));
        sign.btnConfirm.performClick();
        for (int i = 0; i < 100 && !sign.isFinishing(); i++) {
            Screens.idleFor(100);
        }
        Shadows.shadowOf(personal).receiveResult(toSign, Shadows.shadowOf(sign).getResultCode(),
                Shadows.shadowOf(sign).getResultIntent());
        Screens.idleFor(500);
        // every field filled and signed: the face step can start
        assertTrue(personal.btnConfirm.isEnabled());
        personal.btnConfirm.performClick();
        // the data goes to the bank behind the loading dialog
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.idleFor(3000);
        // the personal data saved: the face step's guide
        FaceAuthenticationGuideActivity faceGuide = (FaceAuthenticationGuideActivity) Screens.show(
                next(personal, FaceAuthenticationGuideActivity.class));
        Screens.idleFor(1000);
        assertTrue(faceGuide.mOpenNowView.isEnabled());

        // the liveness check on the phone's camera: frames of a face until the check ends
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        faceGuide.mOpenNowView.performClick();
        Intent toAlive = next(faceGuide, AliveDetectActivity.class);
        AliveDetectActivity alive = (AliveDetectActivity) Screens.show(toAlive);
        // the screen's animations move with the clock, as the camera's frames come in
        ShadowChoreographer.setPaused(true);
        Screens.idleFor(2000);
        Camera.Size size = alive.cameraView.mCameraController.mCamera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (byte) (i < size.width * size.height ? (i % size.width + i / size.width) : 128);
        }
        Camera camera = alive.cameraView.mCameraController.mCamera;
        for (int i = 0; i < 100 && alive.dalvaRenView.animator == null; i++) {
            showFrame(camera, frame);
            Screens.idle();
            if (alive.dalvaRenView.animator == null) {
                Screens.idleFor(50);
            }
        }
        // a face found: while the screen flashes its colours, the camera goes on with a frame each step
        assertNotNull(alive.dalvaRenView.animator);
        alive.dalvaRenView.animator.addUpdateListener(animation -> showFrame(camera, frame));
        String success = alive.getString(com.zalvevo.base.dalvaren.R.string.brush_success);
        for (int i = 0; i < 100 && !success.contentEquals(alive.noticeText.getText()); i++) {
            Screens.idleFor(100);
        }
        // the photos taken and the bank's check passed: the screen tells of its success
        assertEquals(success, alive.noticeText.getText().toString());
        // the window is shown (Robolectric's window manager does not tell its views), also to the success animation
        // that the check's answer may set only now: it plays, and the screen hands its result back
        for (int i = 0; i < 100 && !alive.isFinishing(); i++) {
            alive.animationView.getDrawable().setVisible(true, false);
            Screens.idleFor(100);
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(alive).getResultCode());
        Shadows.shadowOf(faceGuide).receiveResult(toAlive, Activity.RESULT_OK, Shadows.shadowOf(alive).getResultIntent());
        Screens.idleFor(3000);
        // the face passed: the risk check waits for the bank's answer, then the process steps
        RiskAuthenticationActivity risk = (RiskAuthenticationActivity) Screens.show(
                next(faceGuide, RiskAuthenticationActivity.class));
        Screens.idleFor(1500);
        OpenAccountProcessActivity process = (OpenAccountProcessActivity) Screens.show(
                next(risk, OpenAccountProcessActivity.class));
        Screens.idleFor(1000);

        // no inviter: a visit of the bank's verifier is booked at the customer's address
        process.step1Fragment.mJumpInvite.performClick();
        Screens.idleFor(1000);
        OpenAccountResultStep2Fragment book = process.step2Fragment;
        assertEquals("81200000003", book.mEditNumber.getText().toString());
        book.mCityLayout.performClick();
        Screens.idleFor(1000);
        AddressChosenDialog picker = (AddressChosenDialog) book.getChildFragmentManager().getFragments().get(0);
        for (int level = 0; level < 4; level++) {
            Screens.layOut(picker);
            ((RecyclerView) picker.currentFragment.getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
            Screens.idleFor(1000);
        }
        assertEquals("Senayan,Kebayoran Baru,Jakarta Selatan,DKI Jakarta", book.mEditCity.getText().toString());
        book.mEditAddress.setText("Jl. Melati 3");
        book.mTvConfirm.performClick();
        Screens.idleFor(1500);

        // booked: the visit's page with the customer's address, then the photo and the code the verifier tells
        OpenAccountResultStep3Fragment visit = process.step3Fragment;
        assertEquals("Jl. Melati 3", visit.mTvAddress.getText().toString());
        assertEquals(visit.getString(R.string.finance_open_account_verficator_hint, "0"), visit.mTvCount.getText().toString());
        visit.mIvPhotoHint.performClick();
        Screens.idle();
        process.pictureDialog.btnChoosePic.performClick();
        Screens.idleFor(300);
        answerAlbum(process);
        Screens.idleFor(1500);
        // a photo but no code yet: nothing to send
        assertFalse(visit.mTvDone.isEnabled());
        visit.mEditInvite.setText(server.verifierCode("081200000003"));
        assertTrue(visit.mTvDone.isEnabled());
        visit.mTvDone.performClick();
        Screens.idleFor(1500);
        OpenAccountResultActivity result = (OpenAccountResultActivity) Screens.show(
                next(process, OpenAccountResultActivity.class));
        assertEquals(result.getString(R.string.finance_account_opening_review), result.mTitleViewH1.getText().toString());

        // the customer logs out; a day later the bank has reviewed the application and opened the account
        AppUtils.getLoginService().logout();
        Screens.idleFor(1000);
        server.advanceDays(1);
        Screens.login("081200000003", "Secret789");
        Screens.idleFor(1000);
        ShadowToast.reset();
        AppUtils.openUrl(any, "bankapp://v.bank.example/9");
        Screens.show(next(any, OpenAccountGuideActivity.class));
        Screens.idleFor(1500);
        assertEquals(any.getString(R.string.finance_account_open_sucess), ShadowToast.getTextOfLatestToast());
        List<AccountInfo> accounts = Screens.accounts();
        assertEquals(1, accounts.size());
        assertEquals("CA", accounts.get(0).type);
    }

    /** The KTP fields, typed and picked as the card reads, with the given KTP number. */
    private static void typeKtp(IdInfoSubmitActivity fields, String ktpId) throws InterruptedException {
        fields.editName.setText("Dewi Lestari");
        fields.editId.setText(ktpId);
        fields.editBirthplace.setText("Jakarta");
        fields.birthdayInputLayout.performClick();
        Screens.idleFor(300);
        Screens.fragment(fields, CalendarPickerDialog.class).dateListener.onDateSelected(1995, 5, 5);
        fields.editGender.setText(R.string.finance_female);
        fields.editProvince.setText("DKI Jakarta");
        fields.editCity.setText("Jakarta Pusat");
        fields.editDistrict.setText("Menteng");
        fields.editAddress.setText("Jl. Melati 3");
        assertTrue(fields.btnConfirm.isEnabled());
    }

    /** The gallery app's answer to the album's pick: a photo, handed to TakePhoto's fragment. */
    private static void answerAlbum(FragmentActivity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 640; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, (x * 7 + y * 3) & 0xffffff);
            }
        }
        ImageIO.write(image, "jpg", photo);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakePhotoUtil.PhotoFragment) {
                fragment.onActivityResult(0x7070, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            }
        }
        Screens.idleFor(500);
    }

    /** The camera's preview frame, taken in by the camera view's worker before this returns. */
    private static void showFrame(Camera camera, byte[] frame) {
        Shadows.shadowOf(camera).invokePreviewCallback(frame);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("FrameProcessorsWorker")) {
                Shadows.shadowOf(looper).idle();
            }
        }
    }

    /** The next screen the app started from an activity, past screens started before; asserts its class. */
    private static Intent next(Activity from, Class<? extends Activity> type) {
        Intent intent = Screens.nextStarted(from);
        while (intent != null && !type.getName().equals(intent.getComponent() == null ? null
                : intent.getComponent().getClassName())) {
            intent = Screens.nextStarted(from);
        }
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a field's list and taps one of its rows. */
    private static void choose(FragmentActivity activity, View field, int row) throws InterruptedException {
        field.performClick();
        Screens.idleFor(500);
        DialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                dialog = (DialogFragment) fragment;
            }
        }
        Screens.layOut(dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.getChildAt(row).performClick();
        Screens.idleFor(300);
    }
}
