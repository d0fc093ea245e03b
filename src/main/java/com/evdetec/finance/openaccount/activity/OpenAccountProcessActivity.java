/*
 * Hosts one step of the account-opening process inside a single fragment container. It is started
 * through launchProcessByStatus with step code 31, which shows step 1, or 32, which shows step 3;
 * any other code finishes it at once. On setup it posts OpenProcessStartEvent, and the guide page
 * closes when it receives that event. View model LiveData drive the rest: a reserve result swaps
 * in step 3, an account status routes elsewhere and then finishes, and an upload flag toggles the
 * loading dialog. Photo picking runs from the picture dialog, through a permission request, to
 * TakePhotoUtil on the main thread.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.dialog.PictureSelectDialog;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.CheckUserEvent;
import com.evdetec.finance.openaccount.bean.OpenAccountStatusBean;
import com.evdetec.finance.openaccount.bean.OpenReserveBean;
import com.evdetec.finance.openaccount.fragment.OpenAccountResultStep1Fragment;
import com.evdetec.finance.openaccount.fragment.OpenAccountResultStep2Fragment;
import com.evdetec.finance.openaccount.fragment.OpenAccountResultStep3Fragment;

import app.analytics.event.ClickEventBuilder;
import app.rx.bind.RxBus;
import app.permission.PermissionChecker;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.base.BaseStatusFragment;
import app.ui.widget.PermissionConstants;
import app.module.finance.event.account.OpenProcessStartEvent;
import app.finance.openaccount.listener.OpenAccountPhotoListener;
import app.viewmodel2.OpenAccountViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.devio.takephoto.wrap.TakePhotoUtil;

public class OpenAccountProcessActivity extends BaseAppActivity implements PictureSelectDialog.OnPictureSelectListener {

    @BindView(R.id.fragment)
    public FrameLayout mFragment;

    public OpenAccountResultStep1Fragment step1Fragment;
    public OpenAccountResultStep2Fragment step2Fragment;
    public OpenAccountResultStep3Fragment step3Fragment;

    public OpenReserveBean reserveBean;
    /**
     * When true, the back button swaps step 1 back in instead of closing the activity, then clears
     * the flag.
     */
    public boolean backToStep1 = false;

    public PictureSelectDialog pictureDialog;
    public PermissionChecker permissionRequester;
    public ToolbarStyler toolbarStyler;
    public OpenAccountViewModel viewModel;

    /**
     * 处理取图
     *
     * @param activity 当前Activity
     * @param isTakePhoto 是否拍照
     */
    public static void pickPicture(final OpenAccountProcessActivity activity, final boolean isTakePhoto) {
        // The photo result goes to OpenAccountPhotoListener, which holds this activity.
        TakePhotoUtil.startPickOne(activity, isTakePhoto, new OpenAccountPhotoListener(activity));
    }

    /**
     * Returns true only for 31 and 32, after starting this activity with the status as
     * "step_code". Callers use false to fall back to their own routing.
     */
    public static boolean launchProcessByStatus(Activity activity, int status) {
        switch(status) {
            case 31:
            case 32:
                Intent intent = new Intent(activity, OpenAccountProcessActivity.class);
                intent.putExtra("step_code", status);
                activity.startActivity(intent);
                return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_account_open_result_process;
    }

    @Override
    public void onBindPresenter(final ToolbarStyle presenter) {
        toolbarStyler = (ToolbarStyler)presenter;
        toolbarStyler.setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public void initViews(View view) {
        viewModel = new ViewModelProvider(this).get(OpenAccountViewModel.class);

        // A missing extra reads as 0, which takes the finish branch.
        int stepCode = getIntent().getIntExtra("step_code", 0);
        if (stepCode == 31) {
            step1Fragment = new OpenAccountResultStep1Fragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, step1Fragment)
                    .commit();
        } else if (stepCode == 32) {
            step3Fragment = new OpenAccountResultStep3Fragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, step3Fragment)
                    .commit();
            // toolbarStyler is set in onBindPresenter, so it has to be bound before initViews
            // runs.
            toolbarStyler.setTitleRes(R.string.finance_account_opening_results_title);
        } else {
            // Returning here skips the observers and the OpenProcessStartEvent post, so a bad step
            // code leaves the guide page open.
            finish();
            return;
        }
        viewModel.reserveResult.observe(this, this::showReserveResult);
        viewModel.accountStatus.observe(this, this::handleAccountStatus);
        viewModel.uploadFinished.observe(this, this::handleSubmitResult);

        RxBus.post(new OpenProcessStartEvent());
    }

    public void showPictureDialog() {
        // One dialog instance is reused; the listener is reassigned on every show.
        if (pictureDialog == null) {
            pictureDialog = new PictureSelectDialog();
        }
        pictureDialog.listener = this;
        pictureDialog.showDialogSafely(getSupportFragmentManager());
    }


    /**
     * Uses the same mapping as the guide page's dataLiveData, except that statuses 31 and 32 do
     * nothing here. Every branch then finishes this activity. For example, -2 opens the result
     * page and then finishes, while 31 only finishes.
     */
    public final void handleAccountStatus(OpenAccountStatusBean statusBean) {
        RxBus.post(new CheckUserEvent());
        switch (statusBean.getStatus()) {
            case 0:
            case -5:
            case -4:
            case -1:
            case 10:
            case 20:
            case 30: {
                ScanIdCardActivity.launch(this);
                break;
            }
            case 90: {
                ToastUtils.show(R.string.finance_account_open_sucess);
                AppUtils.openMainTab(0);
                break;
            }
            default:
            {
                if (40 == statusBean.getStatus() || statusBean.getStatus() < 0) {
                    OpenAccountResultActivity.start(this, AppUtils.buildStatusResult(statusBean.getStatus(), statusBean.getMessage()));
                }
                break;
            }
        }
        finish();
    }

    /**
     * True, set as a photo's upload starts, shows the loading dialog; false, at its end, closes it.
     * Unboxing means a null value would throw.
     */
    public void handleSubmitResult(Boolean success) {
        // Unboxing a null value would throw here.
        if (success) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }
    }

    /**
     * Resets backToStep1 and shows step 3 under the results title.
     */
    public final void showReserveResult(OpenReserveBean result) {
        this.reserveBean = result;
        backToStep1 = false;
        // The bean is stored in arguments only when step 3 is created here. A step 3 fragment that
        // initViews built for code 32 is reused without these arguments.
        if (step3Fragment == null) {
            step3Fragment = new OpenAccountResultStep3Fragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("open_reserve_bean", reserveBean);
            step3Fragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets the swap happen after state has been saved, instead of
        // throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, step3Fragment)
                .commitAllowingStateLoss();
        toolbarStyler.setTitleRes(R.string.finance_account_opening_results_title);
    }

    public final void requestPermissions(final boolean isTakePhoto) {
        // Taking a photo asks for the combined permission set, and album picking asks only for
        // storage.
        final String[] permissions = isTakePhoto ? PermissionConstants.getCombinedPermissions() : PermissionConstants.storagePermissions;
        if (permissionRequester == null) {
            permissionRequester = new PermissionChecker(this);
        }
        permissionRequester.request(permissions)
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object object) {
                        // A true result starts the picker on the main thread; a false result shows
                        // a camera or storage failure toast matching the request.
                        boolean result = (Boolean) object;
                        if (result) {
                            AndroidSchedulers.mainThread().scheduleDirect(() -> OpenAccountProcessActivity.pickPicture(OpenAccountProcessActivity.this, isTakePhoto));
                        } else {
                            showToast(isTakePhoto ? R.string.common_failed_camera_permission : R.string.common_failed_storage_permission);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onChooseFromAlbum() {
        // Album picking passes false, meaning no camera; onTakePhoto passes true.
        requestPermissions(false);
    }

    @Override
    public void onTakePhoto() {
        requestPermissions(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onBackPressed() {
        // Each step records its own back-button element id, using that fragment's page name and
        // parameters.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof OpenAccountResultStep1Fragment) {
            // track the back button
            BaseStatusFragment statusFragment = (OpenAccountResultStep1Fragment) fragment;
            ClickEventBuilder eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId(statusFragment.pageName);
            CommonUtils.trackClick(eventBuilder, statusFragment.pageParam, "657005", "back_button");
        } else if (fragment instanceof OpenAccountResultStep2Fragment) {
            // track the back button
            BaseStatusFragment statusFragment = (OpenAccountResultStep2Fragment) fragment;
            ClickEventBuilder eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId(statusFragment.pageName);
            CommonUtils.trackClick(eventBuilder, statusFragment.pageParam, "6571005", "back_button");
        } else if (fragment instanceof OpenAccountResultStep3Fragment) {
            // track the back button
            BaseStatusFragment statusFragment = (OpenAccountResultStep3Fragment) fragment;
            ClickEventBuilder eventBuilder = new ClickEventBuilder();
            eventBuilder.withPageId(statusFragment.pageName);
            CommonUtils.trackClick(eventBuilder, statusFragment.pageParam, "6572004", "back_button");
        }

        // The back handling below runs after the tracking, whichever fragment is showing.
        if (backToStep1) {
            backToStep1 = false;
            if (step1Fragment == null) {
                step1Fragment = new OpenAccountResultStep1Fragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, step1Fragment)
                    .commitAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }
}
