/*
 * Lets the user supply a photo of an ID card (a KTP image), preview it and submit it for
 * verification. On start it asks the server for a KTP image already on file; if one comes back,
 * onDataLoaded shows it and sets ktpFromServer. Tapping the upload button opens
 * PictureSelectDialog, whose choice goes to requestPermission and then startCapture. A camera
 * photo comes back in onActivityResult, and an album pick comes back through
 * ScanIdCardPhotoListener to onPhotoPicked. Submitting either opens IdInfoSubmitActivity directly
 * for a server image or uploads the local photo on an IO thread first. The screen finishes when a
 * VerifyEvent or FinishEvent arrives on RxBus.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.dialog.PictureSelectDialog;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.KtpImage;
import com.evdetec.finance.openaccount.bean.VerifyEvent;
import com.hss01248.image.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.ui.click.ThrottledClickListener;
import app.ui.widget.PermissionConstants;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import lib.app.finance.event.account.FinishEvent;
import app.finance.openaccount.listener.ScanIdCardPhotoListener;
import app.api.KtpApi;
import app.viewmodel2.KtpImageCallback;
import app.viewmodel2.KtpUploadTask;
import app.viewmodel2.KtpViewModel;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.http.HttpClient;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.devio.takephoto.wrap.TakePhotoUtil;

public class ScanIdCardActivity extends BaseAppActivity implements PictureSelectDialog.OnPictureSelectListener, ViewCallback {
    @BindView(R.id.iv_id_card)
    public ImageView ivIdCard;
    @BindView(R.id.view_step)
    public View stepView;
    @BindView(R.id.btn_take_photo)
    public View btnTakePhoto;
    @BindView(R.id.btn_open)
    public View btnOpen;
    @BindView(R.id.tv_tip)
    public TextView tipTxt;
    public PictureSelectDialog pictureDialog;
    public KtpViewModel viewModel;
    // true when the shown KTP image came from the server instead of a local photo
    public boolean ktpFromServer;
    public RxPermissions rxPermissions;
    /**
     * Set only in onActivityResult, from the camera result's source_photo_path extra, and uploaded
     * when the user submits a local photo.
     */
    public String sourcePhotoPath;

    /**
     * Runs only after the permission request is granted. takePhoto opens the camera screen;
     * otherwise the single-image picker is started with this activity wrapped in
     * ScanIdCardPhotoListener.
     */
    public static void startCapture(ScanIdCardActivity activity, boolean takePhoto) {
        // Called on the main thread from requestPermission's grant branch, so the camera or picker
        // never starts without the permissions.
        if (takePhoto) {
            // 2005 is the request code answered in onActivityResult
            activity.startActivityForResult(new Intent(activity, IdCardCameraActivity.class), 2005);
        } else {
            TakePhotoUtil.startPickOne(activity, false, new ScanIdCardPhotoListener(activity));
        }
    }

    /**
     * Album-pick entry point, reached through ScanIdCardPhotoListener; it only previews the image
     * and does not touch sourcePhotoPath.
     */
    public static void onPhotoPicked(ScanIdCardActivity activity, String path) {
        activity.showIdCardImage(path);
    }

    public static void launch(Context context) {
        CommonUtils.startActivity(context, ScanIdCardActivity.class);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_account_scan_id_card;
    }

    @Override
    public void initViews(View view) {
        setEventInfo("652", "KTP_OCR_Page");
        this.btnTakePhoto.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                CommonUtils.trackClick("652", "KTP_OCR_Page", "652001", "上传图片按钮");
                // The dialog is created once and reused on later taps; the listener is set again
                // each time, so the dialog always calls back into this activity.
                if (ScanIdCardActivity.this.pictureDialog == null) {
                    ScanIdCardActivity.this.pictureDialog = new PictureSelectDialog();
                }
                PictureSelectDialog dialog = ScanIdCardActivity.this.pictureDialog;
                dialog.listener = ScanIdCardActivity.this;
                dialog.showDialogSafely(ScanIdCardActivity.this.getSupportFragmentManager());
            }
        });
        this.btnOpen.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                CommonUtils.trackClick("652", "KTP_OCR_Page", "652002", "提交认证按钮");
                ScanIdCardActivity scanIdCardActivity = ScanIdCardActivity.this;
                // A server image wins over a local one. With no server image and no
                // sourcePhotoPath, the tap only records the click event.
                if (scanIdCardActivity.ktpFromServer) {
                    IdInfoSubmitActivity.start(scanIdCardActivity);
                } else if (!TextUtils.isEmpty(scanIdCardActivity.sourcePhotoPath)) {
                    KtpViewModel ktpViewModel = ScanIdCardActivity.this.viewModel;
                    String path = ScanIdCardActivity.this.sourcePhotoPath;
                    // uploadFailed is set to TRUE before the task is scheduled, and its observer
                    // turns TRUE into hideLoading. KtpUploadTask then runs on the RxJava IO
                    // scheduler with the view model, this activity and the path.
                    ktpViewModel.uploadFailed.setValue(Boolean.TRUE);
                    io.reactivex.schedulers.Schedulers.io().scheduleDirect(new KtpUploadTask(ktpViewModel, ScanIdCardActivity.this, path));
                }
            }
        });
        KtpViewModel ktpViewModel = new ViewModelProvider(this).get(KtpViewModel.class);
        this.viewModel = ktpViewModel;
        // A true value from the upload result moves on to the submit screen; false does nothing
        // here.
        ktpViewModel.uploadSuccess.observe(this, success -> {
            if (success) {
                IdInfoSubmitActivity.start(this);
            }
        });
        this.viewModel.uploadFailed.observe(this, this::onKtpStateChanged);
        // Both RxBus streams are bound to this activity before subscribing, and either event
        // closes the screen.
        RxRequest ofType = RxBus.ofType(VerifyEvent.class);
        ofType.bindActivity(this);
        ofType.subscribe((Consumer<VerifyEvent>) event -> finish());
        RxRequest ofType2 = RxBus.ofType(FinishEvent.class);
        ofType2.bindActivity(this);
        ofType2.subscribe((Consumer<FinishEvent>) event -> finish());
        // This activity is also the ViewCallback, so results for the view model end up in
        // onDataLoaded or onError.
        new RecyclerBinder(this).bind(this.viewModel);
        KtpViewModel ktpViewModel2 = this.viewModel;
        // Shows the loading state, then queues the get-ktp request on the view model's repository.
        // KtpImageCallback receives the response, and onDataLoaded or onError later hides the
        // loading state.
        ktpViewModel2.showLoading();
        BaseModel api = (KtpApi) ktpViewModel2.repository;
        KtpImageCallback callback = new KtpImageCallback(ktpViewModel2);
        api.addRequest(HttpClient.request("app/private/account/get-ktp").enqueue(callback));
    }

    /**
     * Observer for uploadFailed. TRUE hides the activity's loading state, while FALSE dismisses
     * the shared loading dialog instead.
     */
    public void onKtpStateChanged(Boolean state) {
        if (state.booleanValue()) {
            hideLoading();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    /**
     * Preview for a local photo. It enables submit, shows the tip and step view, and clears
     * ktpFromServer so that submit uploads the photo.
     */
    public final void showIdCardImage(String path) {
        ImageLoader.loadBigImage(this.ivIdCard, path);
        this.btnOpen.setEnabled(true);
        this.tipTxt.setText(R.string.finance_open_click_upload_tip);
        this.ktpFromServer = false;
        this.stepView.setVisibility(0);
    }

    public final void requestPermission(final boolean takePhoto) {
        // The camera path asks for the combined permission set, while the album path asks only for
        // storage permissions.
        String[] combinedPermissions = takePhoto ? PermissionConstants.getCombinedPermissions() : PermissionConstants.storagePermissions;
        // RxPermissions is created on first use and kept for later requests.
        if (this.rxPermissions == null) {
            this.rxPermissions = new RxPermissions(this);
        }
        this.rxPermissions.request(combinedPermissions).subscribe(new Observer() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object granted) {
                // The result is cast to Boolean. Capture is posted to the main thread because
                // startActivityForResult and the picker need it.
                if ((Boolean) granted) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ScanIdCardActivity.startCapture(ScanIdCardActivity.this, takePhoto));
                } else {
                    // A denial shows a toast that names the missing permission (camera or storage)
                    // and starts nothing.
                    ScanIdCardActivity.this.showToast(takePhoto ? R.string.common_failed_camera_permission : R.string.common_failed_storage_permission);
                }
            }
        });
    }

    @Override
    public void onDataLoaded(Object result) {
        KtpImage ktpImage = (KtpImage) result;
        hideLoading();
        // A null result or an empty ktpPath leaves the screen unchanged, with submit still in its
        // layout state.
        if (ktpImage != null && !TextUtils.isEmpty(ktpImage.ktpPath)) {
            ImageLoader.with(this).url(ktpImage.ktpPath).into(this.ivIdCard);
            this.btnOpen.setEnabled(true);
            this.tipTxt.setText(R.string.finance_open_click_upload_tip);
            // Marks the shown image as the server's, so submit skips the upload.
            this.ktpFromServer = true;
            this.stepView.setVisibility(0);
        }
    }

    @Override
    public void onChooseFromAlbum() {
        requestPermission(false);
    }

    @Override
    public void onTakePhoto() {
        requestPermission(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the IdCardCameraActivity request (2005) with RESULT_OK (-1) and non-null data is
        // handled here.
        if (requestCode == 2005 && -1 == resultCode && intent != null) {
            String stringExtra = intent.getStringExtra("photo_path");
            // The preview is shown only when photo_path names a file that exists.
            if (stringExtra != null && !TextUtils.isEmpty(stringExtra) && new File(stringExtra).exists()) {
                showIdCardImage(stringExtra);
            }
            // Assigned even when the preview was skipped, so a missing extra leaves
            // sourcePhotoPath null and makes submit do nothing.
            this.sourcePhotoPath = intent.getStringExtra("source_photo_path");
        }
    }

    @Override
    public void onBackPressed() {
        // Records the back tap as a click event on page 652 with element 652003 before the normal
        // back handling runs.
        EventBuilder newEvent = (ClickEventBuilder) CommonUtils.newClickEvent("652");
        newEvent.withPageName("KTP_OCR_Page");
        newEvent.withElementId("652003");
        newEvent.withElementName("返回按钮（左上角）");
        ((ClickEventBuilder) newEvent).track2();
        super.onBackPressed();
    }

    @Override
    public void onError(String message) {
        // A failed load only hides the loading state; the screen stays usable for manual capture.
        hideLoading();
    }
}
