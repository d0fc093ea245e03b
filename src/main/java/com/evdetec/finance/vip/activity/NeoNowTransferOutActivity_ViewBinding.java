/*
 * Binds the activity's views by id and attaches click handlers for the all-amount button, the
 * transfer-type toggle, the own-account picker, the saved-beneficiary list, the bank picker and
 * the submit button. Results of the dialogs and screens these open flow back through
 * onBankTypeChanged, onAccountChosen, or onActivityResult with request codes 1001 and 1002. The
 * submit handler either asks for a PIN first or copies the chosen destination and amount into the
 * activity's transferInfo and starts the receiver-name query. unbind clears the view fields and
 * listeners and can succeed only once per binding.
 */
package com.evdetec.finance.vip.activity;

import app.bank.common.net.AppUtils;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.business.account.bean.AccountInfo;
import com.evdetec.common.widget.AmountInputView;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.BankChosenActivity;
import com.evdetec.finance.transfer.activity.TransferBeneficialListActivity;
import com.evdetec.finance.transfer.bean.BankInfo;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.dialog.AccountChosenDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.event.ClickEventBuilder;
import finance.dialog.SetPinDialog;
import f.i.b.n.dialog.TransferTargetDialog;
import f.i.b.n.repository.TransferDataMerger;
import f.i.b.n.repository.TransferInRepository;
import f.i.b.n.viewmodel.AccountSummaryCallback;
import f.i.b.n.viewmodel.AccountSummaryViewModel;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.math.BigDecimal;

public class NeoNowTransferOutActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is why a second unbind throws.
   */
  public NeoNowTransferOutActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  public View tvAllView;

  public View bankLayoutView;

  public View beneficiaryLayoutView;

  public View contactView;

  public View submitView;

  public View bankNameLayoutView;

  public NeoNowTransferOutActivity_ViewBinding(NeoNowTransferOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'amountAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Fills in the whole source balance, which passes the balance check exactly because that
        // check uses strictly greater.
        target.mEditAmount.setInputNumber(target.accountInfo.accountBalance);
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                .withElementId("243002").withElementName("all_button").track2();
      }
    });
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'mEditAmount'", AmountInputView.class);
    target.mTvAmountError = Utils.findRequiredViewAsType(source, R.id.tv_amount_error, "field 'mTvAmountError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_layout, "field 'mBankToggle' and method 'showBankDialog'");
    // The cast only verifies the view type; no field stores this view.
    Utils.castView(view, R.id.bank_layout, "field 'mBankToggle'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TransferTargetDialog dialog = new TransferTargetDialog();
        // The dialog opens on the current mode and reports the chosen type back through
        // onBankTypeChanged.
        dialog.listener = type -> target.onBankTypeChanged(type);
        dialog.currentType = target.transferType;
        dialog.showDialogSafely(target.getSupportFragmentManager());
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                .withElementId("243003").withElementName("transfer_to_button").track2();
      }
    });
    target.mTvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBankType'", TextView.class);
    target.mBankOtherGroup = Utils.findRequiredViewAsType(source, R.id.group_bank_other, "field 'mBankOtherGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.beneficiary_account_layout, "field 'mBeneficiaryAccountLayout' and method 'selectBank'");
    target.mBeneficiaryAccountLayout = Utils.castView(view, R.id.beneficiary_account_layout, "field 'mBeneficiaryAccountLayout'", LinearLayout.class);
    beneficiaryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountInfo beneficiaryAccount = target.beneficiaryAccount;
        // Passes the current beneficiary's number, or null when none is set, and "SVIP", the same
        // type onDataLoaded skips.
        AccountChosenDialog dialog = AccountChosenDialog.newInstanceWithFilter(target.eventCategory,
                beneficiaryAccount != null ? beneficiaryAccount.accountNo : null, true, true, "SVIP");
        dialog.listener = account -> target.onAccountChosen(account);
        // drop the callback once the dialog is gone
        dialog.onDismissListener = dialogInterface -> dialog.listener = null;
        dialog.showDialogSafely(target.getSupportFragmentManager());
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                .withElementId("243004").withElementName("select_account_button").track2();
      }
    });
    target.mBeneficiaryAccount = Utils.findRequiredViewAsType(source, R.id.beneficiary_account, "field 'mBeneficiaryAccount'", TextView.class);
    target.mAccountInputLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'mAccountInputLayout'", TextInputLayout.class);
    target.mAccountNo = Utils.findRequiredViewAsType(source, R.id.account_no, "field 'mAccountNo'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_contact_person, "field 'mIvContact' and method 'contactPerson'");
    Utils.castView(view, R.id.icon_contact_person, "field 'mIvContact'", ImageView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onActivityResult reads a beneficiary_info extra for request code 1002.
        TransferBeneficialListActivity.startForResult(target, 3, 1002);
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                .withElementId("243005").withElementName("beneficiary_select_button").track2();
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'submit'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        // a bound account without a PIN has to set one before transferring
        if (userInfo != null && userInfo.isBindingCifAccount() && AppUtils.getUserInfoService().isLoggedIn()
                && !userInfo.isHasSetPin()) {
          // The PIN dialog is created once and reused for later clicks.
          if (target.setPinDialog == null) {
            target.setPinDialog = new SetPinDialog(target);
          }
          target.setPinDialog.show();
        } else {
          new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                  .withElementId("243008").withElementName("next_button").track2();
          // Same-bank mode sends to the chosen own account with the bank from the initial load;
          // switchTransferTypeState enables the button only once both are set.
          if (target.transferType == 0) {
            TransferInfo transferInfo = target.transferInfo;
            transferInfo.receiverAccount = target.beneficiaryAccount.accountNo;
            BankInfo neoBankInfo = target.neoBankInfo;
            transferInfo.receiverBankName = neoBankInfo.bankName;
            transferInfo.receiverBankCode = neoBankInfo.bankCode;
            transferInfo.settlementAccount = target.accountInfo.accountNo;
          } else {
            // Other-bank mode takes the typed account number and the picked or beneficiary bank.
            target.transferInfo.receiverAccount = target.mAccountNo.getText().toString();
            TransferInfo transferInfo = target.transferInfo;
            BankInfo otherBankInfo = target.otherBankInfo;
            transferInfo.receiverBankName = otherBankInfo.bankName;
            transferInfo.receiverBankCode = otherBankInfo.bankCode;
            transferInfo.settlementAccount = target.accountInfo.accountNo;
          }
          target.transferInfo.transferAmount = target.mEditAmount.getInputNumber();
          AccountSummaryViewModel viewModel = target.viewModel;
          TransferInfo transferInfo = target.transferInfo;
          String receiverBankCode = transferInfo.receiverBankCode;
          String receiverAccount = transferInfo.receiverAccount;
          double transferAmount = transferInfo.transferAmount;
          String settlementAccount = transferInfo.settlementAccount;
          viewModel.showLoading();
          TransferInRepository repository = viewModel.repository;
          AccountSummaryCallback callback = new AccountSummaryCallback(viewModel);
          // BigDecimal.valueOf uses the double's shortest string and toPlainString avoids exponent
          // notation, so 1500.5 is sent as "1500.5" and 1.0E7 as "10000000".
          BigDecimal amount = BigDecimal.valueOf(transferAmount);
          RequestBuilder request = HttpClient.request("app/private/transfer/receiverNameQuery");
          request.params.put("receiverBankCode", receiverBankCode);
          request.params.put("receiverAccount", receiverAccount);
          request.params.put("transferAmount", amount.toPlainString());
          request.params.put("settlementAccount", settlementAccount);
          // The enqueued call is handed to the repository, and the response goes to an
          // AccountSummaryCallback built on the same view model.
          repository.addRequest(request.enqueue(callback));
        }
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    // Only a click listener is bound here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.bank_name_layout, "method 'chosenBank'");
    bankNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onActivityResult reads a bank extra for request code 1001.
        target.startActivityForResult(new Intent(target, BankChosenActivity.class), 1001);
        new ClickEventBuilder().withPageId(target.eventCategory).withPageName(target.eventName)
                .withElementId("243007").withElementName("beneficiary_bank_button").track2();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before anything else, so a repeated call throws instead of clearing twice.
    NeoNowTransferOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mEditAmount = null;
    target.mTvAmountError = null;
    target.mTvBankType = null;
    target.mBankOtherGroup = null;
    target.mBeneficiaryAccountLayout = null;
    target.mBeneficiaryAccount = null;
    target.mAccountInputLayout = null;
    target.mAccountNo = null;
    target.mBankName = null;
    target.mTvBalance = null;
    target.mTvConfirm = null;
    target.mTvHint = null;

    // Removing the listeners drops the handlers' references to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    beneficiaryLayoutView.setOnClickListener(null);
    beneficiaryLayoutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    bankNameLayoutView.setOnClickListener(null);
    bankNameLayoutView = null;
  }
}
