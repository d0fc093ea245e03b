/*
 * Screen for opening the VIP saving account. It shows a terms line with a clickable agreement
 * span, a checkbox that enables the open button, and six FAQ rows where clicking one collapses the
 * others. Pressing the button runs submitUpgrade, which sends a request whose callback feeds
 * OpenAccountStateViewModel. initViews observes that view model's openAccount and errorMessage, so
 * the result comes back as showSuccessDialog or showFailureDialog, and each of these first
 * dismisses the loading dialog. initViews must run before any submit, because it creates the view
 * model that submitUpgrade reads.
 */
package com.evdetec.finance.vip.activity;

import app.common.CommonUtils;
import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.widget.FAQItemView;
import com.evdetec.finance.vip.bean.OpenAccount;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.click.ThrottledClickListener;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;
import f.i.b.n.listeners.AgreementClickSpan;
import f.i.b.n.listeners.UpgradeFailDialogListener;
import f.i.b.n.listeners.UpgradeSuccessDialogListener;
import f.i.b.n.repository.TransferInRepository;
import app.api.OpenAccountApi;
import f.i.b.n.viewmodel.OpenAccountCallback;
import f.i.b.n.viewmodel.OpenAccountStateViewModel;
import app.analytics.event.ClickEventBuilder;
import app.widget.dialog.SimpleDialog;
import app.http.HttpClient;

/**
 * Registered under this route path, so the screen can be opened by path as well as through launch.
 */
@Route(path = "/finance/OpenVipSaActivity")
public class OpenVipSaActivity extends BaseAppActivity<ToolbarStyler> {

    /**
     * Container that initViews fills with FAQItemView rows; collapseOtherItems casts every child
     * to FAQItemView, so only such rows may be added here.
     */
    @BindView(R.id.finance_faq_group_id)
    public LinearLayout mFQAGroup;
    @BindView(R.id.btn_open)
    public TextView btn;
    /**
     * Terms checkbox: its state is copied onto btn's enabled flag, submitUpgrade checks it again,
     * and onActivityResult can tick it.
     */
    @BindView(R.id.cb_protocol)
    public AppCompatCheckBox mConditionsCheck;
    @BindView(R.id.tv_protocol)
    public TextView txtProtocol;

    /**
     * Created in initViews; submitUpgrade reads its repository, so it is null until initViews has
     * run.
     */
    public OpenAccountStateViewModel viewModel;

    public static void launch(Context context) {
        CommonUtils.startActivity(context, OpenVipSaActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_open_vip_sa;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> options) {
        options.toolbarEnabled = false;
    }

    @Override
    public void initViews(View rootView) {
        setTitle(R.string.finance_vip_saving_account);
        setEventInfo("120", "Neo_Prima_Account_Opening");

        String strPro = getString(R.string.finance_open_deposit_terms_conditions);
        SpannableStringBuilder style = new SpannableStringBuilder(strPro);
        // The clickable span starts where the left-hand string ends and runs to the end of the
        // full text, so only the trailing agreement part reacts to taps; this relies on the full
        // string beginning with the left-hand string. Example: a 20-character left part in a
        // 50-character text makes characters 20 to 49 clickable.
        int start = app.init.tracking.AppUtils.getString2(R.string.finance_open_deposit_terms_conditions_left).length();
        style.setSpan(new AgreementClickSpan(this), start, strPro.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span is drawn but never receives clicks.
        txtProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        txtProtocol.setText(style);

        viewModel = new ViewModelProvider(this).get(OpenAccountStateViewModel.class);
        // Results posted through OpenAccountCallback arrive here: an account goes to
        // showSuccessDialog, an error text to showFailureDialog.
        viewModel.openAccount.observe(this, this::showSuccessDialog);
        viewModel.errorMessage.observe(this, this::showFailureDialog);
        btn.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                submitUpgrade(OpenVipSaActivity.this);
            }
        });
        // Every change is tracked and then copied onto btn, so the button is enabled exactly while
        // the box is ticked.
        mConditionsCheck.setOnCheckedChangeListener((compoundButton, b) -> {
            ((ClickEventBuilder) CommonUtils.newClickEvent("120"))
                    .withPageName("Neo_Prima_Account_Opening")
                    .withElementId("120001")
                    .withElementName("复选框_协议")
                    .track2();
            btn.setEnabled(b);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        // questionId and answerId are paired by index and must have the same length; the loop
        // counts over questionId, so an extra answer is ignored and a missing one throws
        // ArrayIndexOutOfBoundsException.
        final int[] questionId = {
                R.string.finance_neo_open_question1,
                R.string.finance_neo_open_question2,
                R.string.finance_neo_open_question3,
                R.string.finance_neo_open_question4,
                R.string.finance_neo_open_question5,
                R.string.finance_neo_open_question6
        };
        final int[] answerId = {
                R.string.finance_neo_open_answer1,
                R.string.finance_neo_open_answer2,
                R.string.finance_neo_open_answer3,
                R.string.finance_neo_open_answer4,
                R.string.finance_neo_open_answer5,
                R.string.finance_neo_open_answer6
        };
        for (int j = 0; j < questionId.length; j++) {
            // Inflated with a null parent, so the row's root layout params from XML are dropped
            // and addView gives it the group's default params.
            FAQItemView itemView = (FAQItemView) LayoutInflater.from(this).inflate(R.layout.finance_faq_item_view, null);
            itemView.setTitle(getString(questionId[j]));
            itemView.setContent(getString(answerId[j]));
            // Only the first row starts expanded; the tag holds the row's index.
            itemView.setExtend(j == 0);
            itemView.setTag(j);
            itemView.setDotVisibility(View.GONE);
            // A click collapses all other rows; what happens to the clicked row itself is left to
            // FAQItemView.
            itemView.setOnItemClickListener(view -> {
                collapseOtherItems(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mFQAGroup.addView(itemView);
        }
    }

    /**
     * Sets every FAQ row except excludeView to collapsed. Null children are skipped, and the
     * excluded row keeps its current state.
     */
    public final void collapseOtherItems(View excludeView) {
        for (int i = 0; i < mFQAGroup.getChildCount(); i++) {
            FAQItemView childView = (FAQItemView) mFQAGroup.getChildAt(i);
            if (childView != null && childView != excludeView) {
                childView.setExtend(false);
            }
        }
    }

    /**
     * If the terms are not accepted it only shows a toast. Otherwise it tracks the click, shows
     * loading and enqueues the open request. The loading state ends in showSuccessDialog or
     * showFailureDialog.
     */
    public static void submitUpgrade(OpenVipSaActivity activity) {
        if (!activity.mConditionsCheck.isChecked()) {
            ToastUtils.show(app.init.tracking.AppUtils.getString2(R.string.finance_read_term));
        } else {
            new ClickEventBuilder()
                    .withPageId("120")
                    .withPageName("Neo_Prima_Account_Opening")
                    .withElementId("120003")
                    .withElementName("立即升级按钮")
                    .track2();
            activity.showLoading();
            // The result reaches the view model and is observed in initViews
            OpenAccountStateViewModel viewModel = activity.viewModel;
            OpenAccountApi repository = viewModel.repository;
            // The callback holds the view model rather than the activity, so the response reaches
            // the screen only through the observers set in initViews.
            OpenAccountCallback callback = new OpenAccountCallback(viewModel);
            repository.addRequest(HttpClient.request("app/private/account/open-svip").enqueue(callback));
        }
    }

    /**
     * The dialog can't be cancelled, so the user must use the add-fund button, which
     * UpgradeSuccessDialogListener handles. The new account number is formatted into the message
     * template.
     */
    public void showSuccessDialog(OpenAccount openAccount) {
        AppUtils.dismissLoadingDialog();
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.finance_upgrade_successful);
        builder.message = getString(R.string.finance_vip_saving_account_content, openAccount.accountNo);
        builder.positiveText = getString(R.string.finance_add_fund);
        builder.dialogType = 5;
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.listener = new UpgradeSuccessDialogListener(this);
        builder.build().show();
    }

    /**
     * Unlike the success dialog this one stays cancelable and offers retry and cancel, both
     * handled by UpgradeFailDialogListener; errorMsg is shown as received.
     */
    public void showFailureDialog(String errorMsg) {
        AppUtils.dismissLoadingDialog();
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.title = getString(R.string.finance_upgrade_failed);
        builder.message = errorMsg;
        builder.positiveText = getString(R.string.finance_retry);
        builder.negativeText = getString(R.string.common_cancel);
        builder.dialogType = 5;
        builder.listener = new UpgradeFailDialogListener(this);
        builder.build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK ticks the box, and through the checkbox listener
        // this also enables btn; any other result leaves both unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mConditionsCheck.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked after super.onBackPressed, so it is still sent while the
        // activity finishes.
        super.onBackPressed();
        ((ClickEventBuilder) CommonUtils.newClickEvent("120"))
                .withPageName("Neo_Prima_Account_Opening")
                .withElementId("120007")
                .withElementName("返回按钮（左上角）")
                .track2();
    }
}
