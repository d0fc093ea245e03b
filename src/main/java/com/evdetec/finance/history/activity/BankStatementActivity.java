/*
 * Shows the details of a single bank-statement transaction. The three lookup keys arrive as intent
 * extras and are copied into the `@Autowired` fields by BankStatementActivity$$ARouter$$Autowired.
 * initViews then asks TransactionDetailPresenter to load the detail. onDataLoaded receives a
 * BankStatementInfo, fills the fixed header views and inflates one of two layouts into the
 * ViewStub, depending on the transaction type. Analytics sending is switched off in initViews and
 * switched back on only at the end of onDataLoaded, so events carry the loaded type. onRetryClick
 * repeats the same load.
 */
package com.evdetec.finance.history.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.history.bean.BankStatementInfo;
import com.hss01248.image.ImageLoader;

import app.finance.history.presenter.TransactionDetailPresenter;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.analytics.event.ClickEventBuilder;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行流水 --> 交易细节
 **/
@Route(path = "/finance/BankStatement")
public class BankStatementActivity extends BaseAppActivity
        implements ViewCallback {

    public static void start(Context context, String aesAccountNo, String subAcctSeq, String serialNo) {

        Intent intent = new Intent(context, BankStatementActivity.class);
        intent.putExtra("aesAccountNo", aesAccountNo);
        intent.putExtra("subAcctSeq", subAcctSeq);
        intent.putExtra("serialNo", serialNo);
        context.startActivity(intent);
    }

    /**
     * These fields are assigned directly by the injector class in this package, so they must stay
     * non-private.
     */
    @Autowired(name = "aesAccountNo")
    public String aesAccountNo;
    @Autowired(name = "subAcctSeq")
    public String subAcctSeq;
    @Autowired(name = "serialNo")
    public String serialNo;

    /**
     * Filled by BankStatementActivity_ViewBinding and set back to null by its unbind, so they are
     * only usable between those two calls.
     */
    @BindView(R.id.icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_transfer_id)
    public TextView tvTransferId;
    @BindView(R.id.content_stub)
    public ViewStub contentStub;

    /**
     * Comes from ViewModelProvider, so the same instance is returned for this activity across
     * configuration changes.
     */
    public TransactionDetailPresenter viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_bank_statement;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_transfer_details);
    }

    /**
     * Reports transactionType, which stays 0 until onDataLoaded assigns it.
     */
    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("transaction_type", transactionType);
        return params;
    }

    @Override
    public void initViews(View view) {
        // Without an intent there are no keys to load with, so the screen closes before events are
        // disabled or the presenter is created.
        if (null == getIntent()) {
            finish();
            return;
        }
        // Events are turned off here and turned back on only at the end of onDataLoaded, after
        // transactionType has been set from the loaded data.
        setSendEvents(false);
        // The same page id "161" and name are reused by the back-button click event in
        // onBackPressed.
        setEventInfo("161", "History_Detail_Page");

        viewModel = new ViewModelProvider(this).get(TransactionDetailPresenter.class);
        new RecyclerBinder(this).bind(viewModel);

        // The three keys are passed as injected, and any of them may be null if its extra was
        // absent.
        viewModel.loadTransactionDetail(aesAccountNo, subAcctSeq, serialNo);
    }

    /**
     * Decides which detail layout is inflated: 6, 7 and 13 use the transfer layout, and every
     * other value uses the generic one.
     */
    public int transactionType;

    @Override
    public void onDataLoaded(Object object) {
        // activity show data
        BankStatementInfo info = (BankStatementInfo) object;
        onFinish();
        tvTransferId.setText(info.traxId);
        tvName.setText(info.oppAcctName);
        tvAmount.setText(AppUtils.formatSignedMoney(info.amount));
        ImageLoader.with(this).url(info.iconUrl).into(imgIcon);
        tvBalance.setText(AppUtils.formatMoney(info.balAfterTrax));
        tvAccount.setText(AppUtils.maskAccountNumber(info.acctNo));
        tvTime.setText(AppUtils.formatDefaultDate(info.transactionTime));
        // Stored before branching, so that getEventParams reports it once events are re-enabled at
        // the end of this method.
        transactionType = info.transactionType;
        // refresh type item layout
        if (6 == transactionType
                || 7 == transactionType
                || 13 == transactionType) { // transfer in / out

            contentStub.setLayoutResource(R.layout.finance_view_transfer_statement);
            // A ViewStub can be inflated only once; afterwards it is removed from its parent and a
            // second inflate throws IllegalStateException. This method must therefore run at most
            // once per activity instance.
            View typeItem = contentStub.inflate();
            TextView label_transfer_account = typeItem.findViewById(R.id.label_transfer_account);
            TextView tv_transfer_account = typeItem.findViewById(R.id.tv_transfer_account);
            TextView label_bank = typeItem.findViewById(R.id.label_bank);
            TextView tv_bank = typeItem.findViewById(R.id.tv_bank);
            TextView tv_type = typeItem.findViewById(R.id.tv_type);
            // The counterpart account and bank are shown the same way for all three transfer
            // types; only the labels change.
            tv_transfer_account.setText(info.oppAcctNo);
            tv_bank.setText(info.oppBank);

            if (6 == info.transactionType) {
                label_transfer_account.setHint(R.string.finance_transfer_settle_account);
                label_bank.setHint(R.string.finance_sender_bank);
                tv_type.setText(R.string.finance_transfer_in);
            } else {
                label_transfer_account.setHint(R.string.finance_transfer_receiver_account);
                label_bank.setHint(R.string.finance_recipient_bank);
                if (13 == transactionType) {
                    tv_type.setText(R.string.finance_va_payment);
                }else {
                    tv_type.setText(R.string.finance_transfer_out);
                }
            }

            View label_notes = typeItem.findViewById(R.id.label_notes);
            TextView tv_notice = typeItem.findViewById(R.id.tv_notice);
            // TextUtils.isEmpty treats null and "" alike, so in either case the notes label and
            // text are both hidden instead of showing an empty row.
            if (!TextUtils.isEmpty(info.description)) {
                tv_notice.setText(info.description);
            } else {
                label_notes.setVisibility(View.GONE);
                tv_notice.setVisibility(View.GONE);
            }

        } else { // others

            contentStub.setLayoutResource(R.layout.finance_view_others_statement);
            View typeItem = contentStub.inflate();

            String type;
            // Types 6, 7 and 13 never reach this switch. Any code not listed, such as 0 or 14,
            // falls to the generic "other" text.
            switch (info.transactionType) {
                case 1:
                    type = getString(R.string.finance_history_open_deposit);
                    break;
                case 2:
                    type = getString(R.string.finance_history_due_deposit);
                    break;
                case 3:
                    type = getString(R.string.finance_history_payment);
                    break;
                case 4:
                    type = getString(R.string.finance_history_strike);
                    break;
                case 5:
                    type = getString(R.string.finance_history_interest);
                    break;
                case 17:
                    type = getString(R.string.finance_top_up);
                    break;
                case 8:
                    type = getString(R.string.finance_atm_in);
                    break;
                case 9:
                    type = getString(R.string.finance_atm_out);
                    break;
                case 12:
                    type = getString(R.string.finance_fee_name);
                    break;
                case 10:
                    type = getString(R.string.finance_income_tax);
                    break;
                case 11:
                    type = getString(R.string.finance_angpao);
                    break;
                default:
                    type = getString(R.string.finance_history_other);
                    break;
            }
            ((TextView) typeItem.findViewById(R.id.tv_type)).setText(type);

            TextView label_others = typeItem.findViewById(R.id.label_others);
            TextView tv_others = typeItem.findViewById(R.id.tv_others);

            // Only types 3, 12 and 17 fill the extra label and value row. Every other type hides
            // both views.
            if (3 == info.transactionType) {

                label_others.setHint(R.string.finance_transfer_channel);
                tv_others.setText(info.traxChannel);

            } else if (12 == info.transactionType) {

                label_others.setHint(R.string.finance_fee_type);
                // feeType 1 to 6 map to specific fee names, and any other value, including 0,
                // shows the generic other-fee text.
                switch (info.feeType) {
                    case 1:
                        tv_others.setText(R.string.finance_atm_withdrawal);
                        break;
                    case 2:
                        tv_others.setText(R.string.finance_atm_transfer);
                        break;
                    case 3:
                        tv_others.setText(R.string.finance_atm_inquiry);
                        break;
                    case 4:
                        tv_others.setText(R.string.finance_atm_failed);
                        break;
                    case 5:
                        tv_others.setText(R.string.finance_manager_fee);
                        break;
                    case 6:
                        tv_others.setText(R.string.finance_card_replacement);
                        break;
                    default:
                        tv_others.setText(R.string.finance_other_fee);
                        break;
                }

            } else if (17 == info.transactionType){
                label_others.setHint(getString(R.string.finance_virtual_account));
                tv_others.setText(info.oppAcctNo);
            } else { // other transaction type do not has other type info
                label_others.setVisibility(View.GONE);
                tv_others.setVisibility(View.GONE);
            }
        }

        // Only this success path turns events back on. Nothing in this class re-enables them after
        // onError.
        setSendEvents(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The click event reuses page id "161" and page name from initViews, with element id
        // 161001 for the back button. The cast assumes newClickEvent returns a ClickEventBuilder.
        ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("161");
        event.withPageName("History_Detail_Page");
        event.withElementId("161001");
        event.withElementName("back_button");
        event.track2();// back button
    }

    @Override
    public void onRetryClick(View view) {
        // Retries with the same three keys taken from the intent. A retry that succeeds after an
        // earlier success would reach the single-use ViewStub again.
        viewModel.loadTransactionDetail(aesAccountNo, subAcctSeq, serialNo);
    }

    @Override
    public void onError(String data) {
        // The error text in data is not used here.
        onCancel2();
    }
}
