/*
 * Screen at the /finance/TransferVA route where the user enters a virtual account number and asks
 * for its order information. The Next button is enabled only for 16 to 32 characters. The click
 * itself, wired in the view binding, stores the text in vaAccountNo and calls loadOrderInfo.
 * Results and errors come back through OrderInfoViewModel's LiveData to OrderInfoCallback and
 * VirtualAccountNameObserver. A TransferCompletedEvent on RxBus closes the screen.
 */
package com.evdetec.finance.transfer.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui2.SimpleTextWatcher;
import app.transfer.listener.OrderInfoCallback;
import app.transfer.listener.VirtualAccountNameObserver;
import app.transfer.contact.OrderInfoViewModel;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.export.bean.TransferCompletedEvent;
import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;

import io.reactivex.functions.Consumer;

@Route(path = "/finance/TransferVA")
public class TransferVirtualAccountActivity extends BaseAppActivity {

    @Autowired(name = "acctNo")
    public String vaAccountNo;

    @BindView(R.id.tv_next)
    public TextView mNext;

    @BindView(R.id.et_va_no)
    public EditText mVANo;

    public OrderInfoViewModel vaViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_transfer_virtual_account;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbar) {
        ((ToolbarStyler) toolbar).setTitleRes(R.string.finance_va_title);
    }

    @Override
    public void initViews(View view) {
        super.setEventInfo("350", "VA_Payment_Page");
        mVANo.requestFocus();

        mVANo.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // Both bounds are inclusive: 15 characters disable Next, 16 and 32 enable it, and
                // 33 disables it again.
                if (s.length() >= 16 && s.length() <= 32) {
                    mNext.setEnabled(true);
                } else {
                    mNext.setEnabled(false);
                }
            }
        });

        // This is set after the watcher is attached, so a prefilled number passes through the same
        // length check. A null extra sets empty text and leaves Next disabled.
        mVANo.setText(vaAccountNo);

        vaViewModel = new ViewModelProvider(this).get(OrderInfoViewModel.class);
        vaViewModel.errorLiveData.observe(this, new VirtualAccountNameObserver(this));
        vaViewModel.getLiveData().observe(this, new OrderInfoCallback(this));
        RxRequest subscription = RxBus.ofType(TransferCompletedEvent.class);
        subscription.bindActivity(this);
        // Finishes this screen when a TransferCompletedEvent arrives while the subscription, bound
        // to this activity, is active.
        subscription.subscribe((Consumer<TransferCompletedEvent>) event -> finish());

        // A prefilled account is looked up at once, whatever its length, without waiting for Next.
        if(!TextUtils.isEmpty(vaAccountNo)) {
            vaViewModel.loadOrderInfo(mVANo.getText().toString());
        }

        new TextInputEvent().withPageId("350")
                .withPageName("VA_Payment_Page")
                .withElementId("350001")
                .withElementName("VA_input").attachFocusListener(mVANo);
    }

    @Override
    public void onBackPressed() {
        new ClickEventBuilder().withPageId("350")
                .withPageName("VA_Payment_Page")
                .withElementId("350003")
                .withElementName("back_button").track2();
        super.onBackPressed();
    }
}
