/*
 * Verifies the PIN for a prepared transfer and submits it. The screen is launched with a
 * "transfer_info" or a "transfer_va_info" parcelable. onPinCompleted copies the entered PIN into
 * whichever object is present, preferring the transfer info, and posts it to the matching submit
 * endpoint through the view model's repository. The view model's transferIdLive and vaResultLive
 * then open the result screen and finish this one. isNeoTransfer picks the analytics page and
 * element IDs and the result screen.
 */
package com.evdetec.finance.transfer.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.business.pin.activity.BasePinVerifyActivity;
import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferInfo;
import com.evdetec.finance.transfer.bean.TransferRequestInfo;
import com.evdetec.finance.transfer.bean.TransferVAInfo;
import com.evdetec.finance.vip.activity.NeoTransferInResultActivity;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.ui.toolbar.ToolbarStyler;
import app.ui.toolbar.ToolbarStyle;
import app.transfer.request.TransferContactRequest;
import app.transfer.contact.TransferCompleteCallback;
import app.transfer.contact.TransferViewModel;
import app.transfer.contact.VaTransferCallback;
import app.module.vip.service.route.VipRoute;

import java.util.HashMap;
import java.util.Map;

public class PinConfirmActivity extends BasePinVerifyActivity {

    public TransferViewModel viewModel;

    /**
     * Both are read from the intent in initViews; when both are set, transferInfo takes precedence
     * in every branch below.
     */
    public TransferInfo transferInfo;
    public TransferVAInfo vaInfo;

    /**
     * Cleared on the first PIN digit, so the begin-input event is tracked once per screen instance
     * even if the PIN is erased and retyped.
     */
    public boolean firstInput = true;

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ((ToolbarStyler) style).setTitleRes(R.string.finance_transfer_title);
    }

    @Override
    public Map<String, Object> getEventParams() {
        // transferInfo is checked first, and its isNeoTransferOut flag picks between the two
        // transfer types; otherwise vaInfo gives the VA type. With neither, the map is empty.
        Map<String, Object> params = new HashMap<>();
        if (transferInfo != null) {
            if (transferInfo.isNeoTransferOut) {
                params.put("transaction_type", "neo now transfer out");
            } else {
                params.put("transaction_type", "transfer");
            }
        } else if (vaInfo != null) {
            params.put("transaction_type", "VA payment");
        }
        return params;
    }

    @Override
    public void initViews(View root) {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Base setup is skipped entirely when there is no intent.
        super.initViews(root);

        transferInfo = intent.getParcelableExtra("transfer_info");
        vaInfo = intent.getParcelableExtra("transfer_va_info");
        // Without either payload, the view model and its observers are never set up.
        if (transferInfo == null && vaInfo == null) {
            return;
        }

        // Event info is set here, before any tracking on this screen reads eventCategory and
        // eventName.
        if (isNeoTransfer()) {
            setEventInfo("2422", "Neo_Now_Verify_PIN_Page");
        } else {
            // 设置埋点事件
            setEventInfo("311", "Transaction_PIN_Verify_Page");
        }

        viewModel = new ViewModelProvider(this).get(TransferViewModel.class);

        observeViewModel(viewModel);

        // A non-null transfer id opens the Neo result screen or the general result screen by
        // traxId. finish then removes the PIN screen, so Back does not return to it.
        viewModel.transferIdLive.observe(this, id -> {
            if (id != null) {
                if (isNeoTransfer()) {
                    NeoTransferInResultActivity.start(PinConfirmActivity.this, id.traxId);
                } else {
                    TransferResultActivity.startWithTraxId(PinConfirmActivity.this, id.traxId);
                }
                finish();
            }
        });

        // VA payments hand the whole result object to the result screen instead of an id.
        viewModel.vaResultLive.observe(this, info -> {
            if (info != null) {
                TransferResultActivity.startWithResult(PinConfirmActivity.this, info);
                finish();
            }
        });
    }

    /**
     * Only transferInfo's isNeoTransferIn flag counts, so a VA payment is never treated as a Neo
     * transfer.
     */
    public final boolean isNeoTransfer() {
        // 是否是Neo Now转入
        return transferInfo != null && transferInfo.isNeoTransferIn;
    }

    @Override
    public void onForgetPinClick(View v) {
        if (isNeoTransfer()) {
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("2422002")
                    .withElementName("forget_pin_button")
                    .track2();
        } else {
            // 忘记密码 埋点
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("311002")
                    .withElementName("Forget your PIN\u6309\u94ae")
                    .track2();
        }
        // Both branches track the click before navigating to the forgot-PIN route.
        VipRoute.getForgetPinRoute().navigation(this);
    }

    @Override
    public void onPinChanged(String content) {
        // Fires only when the first character arrives: content "1" with firstInput true tracks the
        // event, while "12", or any later call, does nothing.
        if (firstInput && content.length() == 1) {
            firstInput = false;
            EventType type = EventType.BEGIN;
            // 埋点
            if (isNeoTransfer()) {
                // 开始输入
                TextInputEvent inputEvent = new TextInputEvent();
                inputEvent.withPageId(eventCategory);
                inputEvent.withPageName(eventName);
                inputEvent.withElementId("2422001");
                inputEvent.withElementName("confirm_button");
                inputEvent.withEventType(type);
                inputEvent.putIsCopy(false);
                inputEvent.track2();

            } else {
                TextInputEvent inputEvent = new TextInputEvent();
                inputEvent.withPageId(eventCategory);
                inputEvent.withPageName(eventName);
                inputEvent.withElementId("311001");
                inputEvent.withElementName("\u8f93\u5165PIN");
                inputEvent.withEventType(type);
                inputEvent.putIsCopy(false);
                inputEvent.track2();
            }
        }
    }

    @Override
    public void onPinCompleted(String pin) {

        // 拿到PIN了，发起转账
        TransferInfo transferInfo = this.transferInfo;
        if (transferInfo != null) {
            // The PIN is written into the transferInfo object before TransferRequestInfo is built
            // from it, so these two steps must stay in this order.
            transferInfo.pin = pin;
            TransferViewModel viewModel = this.viewModel;
            viewModel.showLoading();
            TransferContactRequest repository = viewModel.repository;
            TransferCompleteCallback callback = new TransferCompleteCallback(viewModel, transferInfo);
            RequestBuilder request = HttpClient.request("app/private/transfer/submit");
            // Transfer submits wrap the info in TransferRequestInfo, while VA submits send vaInfo
            // itself as the body. Each enqueued call is added to the view model's repository, and
            // its callback holds the view model and the info.
            request.body(new TransferRequestInfo(transferInfo));
            repository.addRequest(request.enqueue(callback));
        } else {
            TransferVAInfo vaInfo = this.vaInfo;
            vaInfo.pin = pin;
            TransferViewModel viewModel = this.viewModel;
            viewModel.showLoading();
            TransferContactRequest repository = viewModel.repository;
            VaTransferCallback callback = new VaTransferCallback(viewModel, vaInfo);
            RequestBuilder request = HttpClient.request("app/private/va/transfer/submit");
            request.body(vaInfo);
            repository.addRequest(request.enqueue(callback));
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked only after the base back handling has run.
        super.onBackPressed();
        if (isNeoTransfer()) {
            // 返回按钮 埋点
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("2422003")
                    .withElementName("back_button")
                    .track2();
        } else {
            // 返回按钮
            new ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("311003")
                    .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09")
                    .track2();
        }
    }
}
