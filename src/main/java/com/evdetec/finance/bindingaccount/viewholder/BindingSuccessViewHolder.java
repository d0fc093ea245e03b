/*
 * Shows the binding-success page: the customer name and KTP id from a SetPinResultBean in the
 * start bundle, a voucher from remote config, and the customer's accounts. start picks out an
 * ICORE account flagged as currently open and shows it as the new account. If none is flagged and
 * no other ICORE account exists, it offers a retry link that calls presenter.openAccount. The
 * result of that call comes back through two observers on the presenter's LiveData, which
 * openAccountPending gates. Observers are attached in start and resume and removed in suspend.
 * They are created in setupListeners, so that must run first.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.toast.ToastUtils;
import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;


import com.cyvotix.business.common.bean.CommonConfig;
import com.cyvotix.common.view.ALTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.AccountNoBean;
import com.evdetec.finance.bindingaccount.bean.SetPinResultBean;
import com.evdetec.finance.vip.bean.OpenAccount;
import com.hss01248.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ConfigManager;
import app.binding.navigation.SuccessDialogListener;
import app.binding.viewmodel.BindingViewModel;
import app.widget.dialog.SimpleDialog;
import app.page.stack.Page;
import app.ui.base2.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class BindingSuccessViewHolder extends BaseHolder<BindingViewModel> implements Page {
    @BindView(R.id.finance_binding_success_name_id)
    public TextView mName;

    @BindView(R.id.finance_binding_success_ktp_id)
    public TextView mKTPView;

    @BindView(R.id.finance_binding_success_done)
    public TextView mDoneView;

    @BindView(R.id.finance_binding_success_custemor)
    public TextView mCustemorView;

    @BindView(R.id.finance_binding_success_img)
    public ImageView mVoucherImage;

    @BindView(R.id.finance_binding_success_voucher)
    public TextView mVoucherView;

    @BindView(R.id.finance_binding_success_tip_id)
    public TextView mNewAccounTipView;

    @BindView(R.id.finance_binding_success_new_retry_id)
    public ALTextView mRetryOpenView;

    @BindView(R.id.finance_binding_success_new_account_id)
    public TextView mNewAccountValueView;

    @BindView(R.id.finance_binding_success_new_account_group_id)
    public View mNewAccountGroupView;

    public Context context;
    public LifecycleOwner lifecycleOwner;
    public Observer<OpenAccount> openAccountObserver;
    public Observer<String> openAccountErrorObserver;
    /**
     * True only between a retry click and the first success or error result after it. LiveData
     * hands an observer the value it already holds when the observer attaches, so without this
     * flag an old result would be shown as new on start or resume.
     */
    private boolean openAccountPending;
    public View loadingView;

    public BindingSuccessViewHolder(Context context, View view, BindingViewModel presentor, LifecycleOwner lifecycleOwner) {
        super(view, presentor);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void setupListeners() {
        // Config is loaded each time listeners are set up. The voucher image and title are set
        // only when the config carries a binding-success entry; otherwise the layout's defaults
        // stay.
        ConfigManager.getInstance().loadConfig(new ConfigManager.ConfigListener() {
            @Override
            public void onConfig(CommonConfig config) {
                if (config.getBindingCifSuccess() != null) {
                    ImageLoader.with(context)
                        .url(config.getBindingCifSuccess().getImg())
                        .into(mVoucherImage);
                    mVoucherView.setText(config.getBindingCifSuccess().getTitle());
                }
            }

            @Override
            public void onComplete2() {
                // Completion and errors are passed on to the shared listener helpers for this
                // listener.
                app.config.ConfigListenerKt.notifyComplete(this);
            }

            @Override
            public void error(String code, String msg) {
                app.config.ConfigListenerKt.notifyError(this, code, msg);
            }
        });

        // Runs for every OpenAccount value emitted while observed, including the value already
        // held at attach time; the flag check filters those.
        openAccountObserver = openAccount -> {
            if (!openAccountPending) {
                return;
            }
            // Cleared first, so a second emission for the same request is ignored.
            openAccountPending = false;
            AppUtils.dismissLoadingDialog();
            ToastUtils.show(R.string.finance_binding_account_open_account_success);
            loadingView.setVisibility(View.GONE);
            mNewAccountGroupView.setVisibility(View.VISIBLE);
            mNewAccountValueView.setVisibility(View.VISIBLE);
            mNewAccounTipView.setText(R.string.finance_new_account_success_tip);
            mRetryOpenView.setVisibility(View.GONE);
            // Shows the returned account number and replaces the retry link with the success tip.
            // This is the same layout start uses when it finds a new account.
            mNewAccountValueView.setText(openAccount.accountNo);
        };

        // On error only the loading dialog is dismissed and a toast is shown. The retry link stays
        // visible, so the user can try again.
        openAccountErrorObserver = errorMsg -> {
            if (!openAccountPending) {
                return;
            }
            openAccountPending = false;
            AppUtils.dismissLoadingDialog();
            ToastUtils.show(R.string.finance_binding_account_open_account_fail);
        };
    }

    @Override
    public void setupViews() {
        // setFlags replaces all the paint's flags with the underline flag alone, rather than
        // adding to them.
        mDoneView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void suspend() {
        hide();
        // Removing both observers stops results from reaching a hidden page; resume attaches them
        // again.
        presenter.getOpenAccountLiveData().removeObserver(openAccountObserver);
        presenter.openAccountErrorLiveData.removeObserver(openAccountErrorObserver);
    }

    @Override
    public void resume() {
        show();
        loadingView.setVisibility(View.GONE);
        // Re-attaching makes LiveData deliver its latest values again; openAccountPending decides
        // whether they change the screen.
        observeAccountResults();

    }

    @Override
    public void start(Bundle bundle) {
        observeAccountResults();
        // The bundle must carry a SetPinResultBean under the "pinresult" key.
        SetPinResultBean setPinResultBean = bundle.getParcelable("pinresult");
        show();
        loadingView.setVisibility(View.GONE);

        mName.setText(setPinResultBean.getCustomerName());
        mKTPView.setText(setPinResultBean.getKtpId());
        // The bean's own list is changed below: the new account entry is removed from it.
        List<AccountNoBean> listAcountNo = setPinResultBean.getListAcountNo();
        if (listAcountNo != null && !listAcountNo.isEmpty()) {
            // -1 and the empty string both mean that no currently open ICORE account was found.
            int newBankIndex = -1;
            String newAccount = "";
            // Looks for the ICORE account opened just now and notes whether another ICORE account exists
            boolean iCoreOpen = false;
            // The loop stops at the first ICORE entry flagged as current, and any ICORE entry
            // before it sets iCoreOpen. For example, [ICORE not current, CBS, ICORE current] gives
            // newBankIndex 2 and iCoreOpen true, while [CBS, ICORE not current] gives -1 and true.
            for (int i = 0; i < listAcountNo.size(); i++) {
                AccountNoBean pinBean = listAcountNo.get(i);
                if("ICORE".equalsIgnoreCase(pinBean.getChnlType())){
                    if (pinBean.isCurrentOpen()) {
                        newBankIndex = i;
                        newAccount = pinBean.getAccountNo();
                        break;
                    }
                    iCoreOpen = true;
                }
            }
            // There are three outcomes: show the new account; otherwise hide the new-account area
            // if some ICORE account exists; otherwise offer the retry link. A current entry with
            // an empty account number counts as not found here, but its index is still removed
            // below.
            if(!TextUtils.isEmpty(newAccount)){
                mNewAccountValueView.setText(newAccount);
                mNewAccounTipView.setText(R.string.finance_new_account_success_tip);
                mNewAccountGroupView.setVisibility(View.VISIBLE);
                mNewAccountValueView.setVisibility(View.VISIBLE);
                mRetryOpenView.setVisibility(View.GONE);
            }else if(iCoreOpen) {
                mNewAccountGroupView.setVisibility(View.GONE);
            }else {
                showRetryOpenView();
            }
            // Removes the new account so it is not listed again among the other accounts.
            if (newBankIndex > -1) {
                listAcountNo.remove(newBankIndex);
            }
            if (listAcountNo.size() != 0) {
                ViewGroup bankGroup = view.findViewById(R.id.finance_binding_success_info_group);
                List<View> hiddenList = new ArrayList<>();
                // Each remaining account gets its own row, numbered from 1. Rows at index 2 and
                // above start hidden and are collected for the expand button. For example, four
                // accounts show rows 1 and 2 and hide rows 3 and 4.
                for (int i = 0; i < listAcountNo.size(); i++) {
                    AccountNoBean pinBean = listAcountNo.get(i);
                    String accountNo = pinBean.getAccountNo();
                    ViewGroup itemGroup =
                            (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.finance_binding_account_bank_item, null, false);
                    TextView title = itemGroup.findViewById(R.id.finance_binding_success_account_num_id);
                    title.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_binding_success_account_num, i + 1));
                    TextView tipView = itemGroup.findViewById(R.id.finance_binding_success_account_num_value_id);
                    tipView.setText(accountNo);
                    if (i > 1) {
                        itemGroup.setVisibility(View.GONE);
                        hiddenList.add(itemGroup);
                    }
                    View toolView = itemGroup.findViewById(R.id.finance_icon_global_explanation_id);
                    // Only CBS accounts show the info icon. The listener is set either way, but
                    // only a visible icon can be tapped.
                    if ("CBS".equalsIgnoreCase(pinBean.getChnlType())) {
                        toolView.setVisibility(View.VISIBLE);
                    } else {
                        toolView.setVisibility(View.GONE);
                    }
                    toolView.setOnClickListener(v -> showOldAccountTips(toolView, v));
                    bankGroup.addView(itemGroup);
                }
                // The expand button is added only when rows were hidden, which means more than two
                // accounts remain. A tap shows every hidden row and then hides the button itself.
                if (listAcountNo.size() > 2) {
                    ImageView expand = (ImageView) LayoutInflater.from(view.getContext()).inflate(R.layout.finance_binding_success_account_expand, bankGroup, false);
                    expand.setOnClickListener(v -> {
                        if (!hiddenList.isEmpty()) {
                            for (View view : hiddenList) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                        v.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    bankGroup.addView(expand);
                }
            }
        } else {
            showRetryOpenView();
        }

        // Service text is filled through a callback, whichever account case ran above.
        AppContext.loadServiceText(customerService -> mCustemorView.setText(customerService));


    }

    @Override
    public boolean close() {
        // Posts 3 to the error-code LiveData instead of hiding the page, which leaves leaving the
        // page to its observers. Returns true to mark the close as handled.
        presenter.getErrorCodeLiveData().setValue(3);
        return true;
    }

    /**
     * Switches the new-account area to its retry state: retry tip, hidden account number and a
     * visible link. Each click shows a loading dialog and asks the presenter to open an account.
     * The observers undo the loading state when a result arrives.
     */
    public final void showRetryOpenView() {
        mNewAccounTipView.setText(R.string.finance_new_account_retry_open_tip);
        mNewAccountGroupView.setVisibility(View.VISIBLE);
        mNewAccountValueView.setVisibility(View.GONE);
        mRetryOpenView.setVisibility(View.VISIBLE);
        mRetryOpenView.setLinkTextRes(R.string.finance_retry_open);
        mRetryOpenView.setOnClickListener(
                v -> {
                    AppUtils.showLoadingDialog();
                    // Set before openAccount, so a result delivered at once during that call is
                    // still accepted.
                    openAccountPending = true;
                    presenter.openAccount();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    /**
     * LiveData ignores a repeat observe of the same observer with the same owner, so calling this
     * from both start and resume adds no duplicates.
     */
    public final void observeAccountResults() {
        presenter.getOpenAccountLiveData().observe(lifecycleOwner, openAccountObserver);
        presenter.openAccountErrorLiveData.observe(lifecycleOwner, openAccountErrorObserver);
    }

    @SensorsDataInstrumented
    public void showOldAccountTips(View toolView, View v) {
        // The dialog can't be cancelled by back or by outside taps, so it closes through its
        // positive button. The message is limited to five lines.
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(toolView.getContext());
        builder.message = app.init.tracking.AppUtils.getString2(R.string.finance_old_account_tips);
        builder.positiveText = app.init.tracking.AppUtils.getString2(R.string.finance_i_know);
        builder.title = app.init.tracking.AppUtils.getString2(R.string.finance_old_account_tips_title);
        builder.messageGravity = 3;
        builder.maxLines = 5;
        builder.canceledOnTouchOutside = false;
        builder.cancelable = false;
        builder.listener = new SuccessDialogListener(this);
        builder.build().show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
