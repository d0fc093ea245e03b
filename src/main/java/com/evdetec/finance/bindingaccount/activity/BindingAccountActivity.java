/*
 * Runs the account-binding flow as one screen whose pages (bind form, set PIN, OTP check, success
 * and failure) are view holders pushed onto a PageNavigation. initViews wires the holders to a
 * shared BindingViewModel and observes its live data, and the error codes, action numbers and PIN
 * results it posts decide which page is pushed next. Result labels gathered in resultData are
 * handed out as event parameters, and a static callback lets the launcher run code when action 4
 * ends the flow.
 */
package com.evdetec.finance.bindingaccount.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.AccountNoBean;
import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;
import com.evdetec.finance.bindingaccount.bean.SetPinResultBean;
import com.evdetec.finance.bindingaccount.viewholder.BindingAccountViewHolder;
import com.evdetec.finance.bindingaccount.viewholder.BindingFailViewHolder;
import com.evdetec.finance.bindingaccount.viewholder.BindingSuccessViewHolder;
import com.evdetec.finance.bindingaccount.viewholder.OTPVerificationViewHolder;
import com.evdetec.finance.bindingaccount.viewholder.SetPINViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.binding.dialog.BindingAccountDialog;
import app.binding.navigation.BindingNavigator;
import app.binding.viewmodel.BindingViewModel;
import app.finance.callback.Task2;
import app.page.stack.PageNavigation;
import app.livedata.VersionedLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ServiceRoute
@Route(path = "/finance/BindingAccountActivity")
public class BindingAccountActivity extends BaseAppActivity {

    public Map<String, Object> resultData = new HashMap<>();
    /**
     * This is a static hand-off slot: a launcher stores a callback here before starting the
     * activity, and initViews moves it into callback and clears the slot so it belongs to one
     * instance.
     */
    public static Task2 sharedCallback;

    public BindingAccountViewHolder bindingAccountViewHolder;
    public SetPINViewHolder setPinViewHolder;
    public BindingFailViewHolder bindingFailViewHolder;
    public BindingSuccessViewHolder bindingSuccessViewHolder;
    public OTPVerificationViewHolder otpVerificationViewHolder;
    public PageNavigation viewHolderRouter;

    public boolean isFromChecker;

    public Task2 callback;

    public BindingViewModel viewModel;

    public ToolbarStyler headerConfig;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindingAccountActivity.class));
    }

    /**
     * initViews reads this flag back, and when it is true a successful PIN result resets the login
     * state.
     */
    public static void startFromChecker(Context context, boolean isFromChecker) {
        Intent i = new Intent(context, BindingAccountActivity.class);
        i.putExtra("isFromChecker", isFromChecker);
        context.startActivity(i);
    }

    @Override
    public void onBindPresenter(ToolbarStyle viewHolder) {
        ToolbarStyler toolbar = (ToolbarStyler) viewHolder;
        toolbar.setTitleRes(R.string.finance_binding_account_title);
        toolbar.inflateRightContainer(R.layout.finance_binding_account_right_layout);
        // The right-side custom view closes the flow: it opens main tab 0 and finishes this
        // activity.
        toolbar.customView.setOnClickListener(v -> {
            AppUtils.openMainTab(0);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        headerConfig = toolbar;
    }

    @Override
    public Map<String, Object> getEventParams() {
        return resultData;
    }

    @Override
    public void initViews(View root) {
        setEventInfo("640", "Bind_Account_Page");
        callback = sharedCallback;
        sharedCallback = null;
        isFromChecker = getIntent().getBooleanExtra("isFromChecker", false);
        viewHolderRouter = new PageNavigation();
        viewHolderRouter.navigator = new BindingNavigator();
        viewModel = new ViewModelProvider(this).get(BindingViewModel.class);
        bindingAccountViewHolder = new BindingAccountViewHolder(root.findViewById(R.id.finance_binding_account_group), viewModel, this);
        // These lines read headerConfig, so onBindPresenter must have run before initViews; each
        // holder given headerConfig.customView gets the toolbar's right-side view.
        bindingAccountViewHolder.contentView = headerConfig.customView;
        setPinViewHolder = new SetPINViewHolder(this, root.findViewById(R.id.finance_set_confirm_group_id), viewModel, this);
        bindingFailViewHolder = new BindingFailViewHolder(this, root.findViewById(R.id.finance_binding_failed_group), viewModel);
        bindingFailViewHolder.branchAddressGroupView = headerConfig.customView;
        bindingSuccessViewHolder = new BindingSuccessViewHolder(this, root.findViewById(R.id.finance_binding_success_group), viewModel, this);
        bindingSuccessViewHolder.loadingView = headerConfig.customView;
        otpVerificationViewHolder = new OTPVerificationViewHolder(root.findViewById(R.id.finance_otp_verification), viewModel, this);
        otpVerificationViewHolder.toaster = headerConfig;
        viewModel.loadingLiveData.observe(this, show -> {
            if (show) {
                AppUtils.showLoadingDialog();
            } else {
                AppUtils.dismissLoadingDialog();
            }
        });
        // The result LiveData fields may still be null on a fresh view model, so they are created
        // here before observing to avoid a null dereference.
        if (viewModel.setPinErrorLiveData == null) {
            viewModel.setPinErrorLiveData = new VersionedLiveData<>();
        }
        viewModel.setPinErrorLiveData.observe(this, this::handleBindResponse);
        viewModel.getErrorCodeLiveData().observe(this, this::handleBindAction);
        if (viewModel.setPinResultLiveData == null) {
            viewModel.setPinResultLiveData = new VersionedLiveData<>();
        }
        viewModel.setPinResultLiveData.observe(this, this::handlePinResult);
        // The bind form is the first page on the stack.
        viewHolderRouter.navigator.push(bindingAccountViewHolder, null);

    }

    public void handleBindResponse(Pair<String, String> response) {
        String code = response.first;
        String message = response.second;
        AppUtils.dismissLoadingDialog();
        // Here only codes 2078 and 2077 lead to the failure page, with showType 2 and 1 and a
        // matching failure label in resultData; any other code just toasts the message.
        if ("2078".equalsIgnoreCase(code)) {
            sendEndEvent();
            resultData.put("bind_account_result", "绑定失败-手机号不匹配");
            setEventInfo("643", "Bind_Account_Result_Page");
            Bundle bundle = new Bundle();
            bundle.putInt("showType", 2);
            viewHolderRouter.navigator.push(bindingFailViewHolder, bundle);
        } else if ("2077".equalsIgnoreCase(code)) {
            sendEndEvent();
            resultData.put("bind_account_result", "绑定失败-身份信息不匹配");
            setEventInfo("643", "Bind_Account_Result_Page");
            Bundle bundle = new Bundle();
            bundle.putInt("showType", 1);
            viewHolderRouter.navigator.push(bindingFailViewHolder, bundle);
        } else {
            ToastUtils.show(message);
        }
    }

    public void handleBindAction(Integer action) {
        // Each comparison unboxes action, so it must not be null; values other than 1 and 3 to 7
        // (such as 2) do nothing.
        if (action == 1) {
            viewHolderRouter.navigator.push(bindingAccountViewHolder, null);
        } else if (action == 3) {
            finish();
        } else if (action == 4) {
            // Action 4 runs the handed-over callback, if there is one, before closing, while
            // action 3 only closes.
            if (callback != null) {
                callback.execute();
            }
            finish();
        } else if (action == 5) {
            BindingAccountDialog bindingAccountDialog = new BindingAccountDialog();
            bindingAccountDialog.noAccountText = app.init.tracking.AppUtils.getString2(R.string.common_later);
            bindingAccountDialog.closeVisibility = View.GONE;
            // The dialog cannot be cancelled and has no close button, so the user must choose:
            // "later" finishes the activity, and "bind now" only dismisses the dialog and stays on
            // the current page.
            bindingAccountDialog.noAccountListener = v -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            bindingAccountDialog.bindNowListener = v -> {
                bindingAccountDialog.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            bindingAccountDialog.setCancelable(false);
            bindingAccountDialog.show(this.getSupportFragmentManager(), null);
        } else if (action == 6) {
            // This relies on viewModel.confirmInfo being filled before action 6 is posted; its OTP
            // code and phone number are passed to the set-PIN page.
            ConfirmInfoRequestBean bean = viewModel.confirmInfo;
            Bundle bundle = new Bundle();
            bundle.putString("otpCode", bean.getOtpCode());
            bundle.putString("phoneNumber", bean.getPhoneNumber());
            viewHolderRouter.navigator.push(setPinViewHolder, bundle);
        } else if (action == 7) {
            viewHolderRouter.navigator.push(otpVerificationViewHolder, null);
        }
    }

    // Tracking label: whether a new ICORE account was opened or an existing one was found
    public final String buildBindResultMessage(List<AccountNoBean> accountNoList) {
        boolean isOldAccount = false;
        String accountNo = "";
        // Walks the list until the first ICORE entry marked currently open, and any not-open ICORE
        // entries seen before it set isOldAccount. Example: [ICORE not open, ICORE open with
        // number 123] ends with accountNo 123, and because accountNo is checked first, the
        // new-account label wins over isOldAccount.
        if (!(accountNoList == null || accountNoList.isEmpty())) {
            int i = 0;
            while (true) {
                if (i >= accountNoList.size()) {
                    break;
                }
                AccountNoBean accountNoBean = accountNoList.get(i);
                if ("ICORE".equalsIgnoreCase(accountNoBean.getChnlType()) && accountNoBean.isCurrentOpen()) {
                    accountNo = accountNoBean.getAccountNo();
                    break;
                }
                if ("ICORE".equalsIgnoreCase(accountNoBean.getChnlType())) {
                    isOldAccount = true;
                }
                i++;
            }
            // An open ICORE entry with an empty account number stops the loop without counting as
            // found, so it falls through to the other labels.
            if (!TextUtils.isEmpty(accountNo)) {
                return "绑定成功（新账户开通成功）";
            } else if (isOldAccount) {
                return "绑定成功";
            } else {
                // This is reached when the list has no ICORE entry at all; a null or empty list
                // gets the same label.
                return "绑定成功（新账户开通失败）";
            }
        } else {
            return "绑定成功（新账户开通失败）";
        }
    }

    public void handlePinResult(SetPinResultBean resultBean) {
        AppUtils.dismissLoadingDialog();
        sendEndEvent();
        // The label records which of the three success outcomes occurred before the success page
        // is shown with the parcelable result.
        String message = buildBindResultMessage(resultBean.getListAcountNo());
        resultData.put("bind_account_result", message);
        setEventInfo("643", "Bind_Account_Result_Page");
        Bundle bundle = new Bundle();
        bundle.putParcelable("pinresult", resultBean);
        viewHolderRouter.navigator.push(bindingSuccessViewHolder, bundle);
        // Only launches through startFromChecker with true reset the login state after a
        // successful PIN.
        if (isFromChecker) {
            AppUtils.getLoginService().resetLoginState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_binding_account_layout;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only pops the page navigator and any closing of the
        // activity is left to it.
        viewHolderRouter.navigator.pop();
    }

    @Override
    public void onDestroy() {
        // Stops the OTP countdown on the bind form and clears the static hand-off slot.
        bindingAccountViewHolder.mOTPButton.cancelCountdown();
        sharedCallback = null;
        super.onDestroy();
    }

}
