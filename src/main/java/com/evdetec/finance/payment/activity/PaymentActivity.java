/*
 * Shows the payment screen for a time-deposit order. On setup it fetches the order detail, bank
 * list and account list together, and merges them into adapter rows through the view model. It
 * then reacts to bus events for bank choice, account choice with PIN entry, balance migration and
 * order expiry. Choosing a bank requests a dynamic VA code, and a usable code opens
 * PaymentVACodeActivity. A PIN entered after choosing an account opens OpenDepositResultActivity.
 * The fields selectedBank and selectedAccount carry the user's choice from the click to the later
 * callback, so those callbacks depend on the click coming first.
 */
package com.evdetec.finance.payment.activity;

import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.export.bean.MigrateAccountEvent;
import com.evdetec.finance.opendeposit.activity.OpenDepositResultActivity;
import com.evdetec.finance.opendeposit.bean.ConfirmRequestBean;
import com.evdetec.finance.payment.bean.BankBean;
import com.evdetec.finance.payment.bean.BankListBean;
import com.evdetec.finance.payment.bean.BankVACodeBean;
import com.evdetec.finance.payment.bean.OrderDetailBean;
import com.evdetec.finance.payment.event.BalanceMigrateClickEvent;
import com.evdetec.finance.payment.event.BankClickEvent;
import com.evdetec.finance.payment.event.BncAccountClickEvent;
import com.evdetec.finance.payment.event.TimesUpEvent;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.zalvevo.silvrrbase.mvvm.BaseEntity;

import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.widget.dialog.SimpleDialog;
import app.arch.mvvm.binding.RecyclerBinder;
import app.arch.mvvm.binding.ViewCallback;
import app.router.annotation.ServiceRoute;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.net.callback.ResultCallback;
import finance.payment.adapter.PaymentDetailAdapter;
import finance.payment.model.BncAccountItem;
import finance.payment.model2.OrderDetailModel;
import finance.payment.viewmodel.AccountPresenter;
import finance.payment.viewmodel.PaymentDetailPresenter;
import app.net.callback.ResultSubscriber;
import finance.payment.viewmodel.PaymentViewModel;
import finance.payment.viewmodel.VaCodePresenter;
import app.main.user.pin.dialog.PinDialogs;
import personal.model.PairValueBean;
import app.analytics.event.ClickEventBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ServiceRoute
@Route(path = "/finance/Payment")
public class PaymentActivity extends BaseAppActivity implements ViewCallback {
    /**
     * Filled from the "key_order_no" extra by the injector. When it is null, initViews sends no
     * requests and onBankClick returns early, while the PIN handler passes it on without a check.
     */
    @Autowired(name = "key_order_no")
    public String orderNo;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Filled from the "key_back_target" extra. Only the value 100 changes anything: back then
     * opens main tab 1 instead of the default back action.
     */
    @Autowired(name = "key_back_target")
    public int backTarget;

    public PaymentViewModel viewModel;
    public PaymentDetailAdapter adapter;
    /**
     * Set when an account row is clicked and read when the PIN arrives, so a PIN event must follow
     * an account click.
     */
    public AccountInfo selectedAccount;
    /**
     * Set by onBankClick before the VA code request and read by onVaCodeReceived, which ignores
     * results while it is null.
     */
    public BankBean selectedBank;


    /**
     * Returns without starting anything when the order number is null or empty, so this path never
     * opens the screen without an order.
     */
    public static void launch(Activity activity, String orderNo, int backTarget) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("key_order_no", orderNo);
        intent.putExtra("key_back_target", backTarget);
        activity.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler wrapper = (ToolbarStyler)toolbarStyle;
        wrapper.setTitleRes(R.string.finance_payment);
    }

    @Override
    public Map<String, Object> getEventParams() {
        // Stays null until the order detail has reached viewModel.order, so page events sent
        // before loading carry no payment amount.
        Map<String, Object> params = null;
        if(viewModel.order != null){
            params = new HashMap<>();
            params.put("payment_amount", viewModel.order.payAmount);
        }
        return params;
    }

    @Override
    public void initViews(View containView) {
        setEventInfo("405", "Payment_Page");
        adapter = new PaymentDetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        SpaceItemDecoration.Builder decorationBuilder = new SpaceItemDecoration.Builder();
        // Adds an 8dp bottom gap to every row except the first. Position 0 keeps its rect
        // unchanged, and positions 1, 2 and so on get the gap.
        decorationBuilder.spaceProvider = (outRect, position, itemView) -> {
            if (position > 0) {
                outRect.bottom = AppUtils.dp2px(PaymentActivity.this, 8.0F);
            }
            return true;
        };
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(decorationBuilder));

        // The view model must exist before the observers and the load below, since all of them
        // read it.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        viewModel.vaCode.observe(this, this::onVaCodeReceived);
        // Turns the shared loading flag into the global loading dialog. onBankClick and
        // onMigrateAccount raise the flag by posting TRUE.
        viewModel.loadingLiveData.observe(this, isLoading -> {
            if (isLoading) {
                AppUtils.showLoadingDialog();
            } else {
                AppUtils.dismissLoadingDialog();
            }
        });
        // Account list refreshes arrive here and replace the account row through updateItem.
        viewModel.accountData.observe(this, this::updateItem);

        // Without an order number no detail, bank or account request is sent.
        if (orderNo != null) {
            viewModel.showLoading();
            OrderDetailModel repository = viewModel.repository;
            ResultSubscriber callback = new PaymentDetailPresenter(viewModel);
            RequestBuilder detailRequest = HttpClient.request("app/private/time-deposit/order/detail");
            detailRequest.params.put("orderNo", orderNo);
            // Unlike the other two requests, the order detail has no error fallback, so its
            // failure ends the merged stream with an error that goes to callback.
            Observable detailObservable = detailRequest.asObservable(OrderDetailBean.class);
            RequestBuilder bankRequest = HttpClient.request("app/private/va/bank/list");
            bankRequest.params.put("type", 0);
            bankRequest.params.put("whetherPage", 2);
            // 银行列表、账户列表请求失败时用空结果继续合并
            Observable bankObservable = bankRequest.asObservable(BankListBean.class)
                    .onErrorResumeNext(Observable.just(new BaseEntity<>()));
            RequestBuilder accountRequest = HttpClient.request("app/private/bank/account/list");
            accountRequest.params.put("unmask", Boolean.TRUE);
            // zip waits until each of the three requests has emitted once. It then passes the
            // three results, with the presenter, to OrderDetailModel.combine, and the combined
            // value goes to that same presenter as subscriber.
            Observable.zip(detailObservable, bankObservable,
                    accountRequest.asObservable(AccountListInfo.class).onErrorResumeNext(Observable.just(new BaseEntity<>())),
                    (detail, banks, accounts) -> OrderDetailModel.combine(callback, (BaseEntity) detail,
                            (BaseEntity) banks, (BaseEntity) accounts))
                    .subscribe(callback);
        }

        // Each bus subscription is bound to this activity before it subscribes; bank row clicks go
        // to onBankClick.
        RxRequest bankClick = RxBus.ofType(BankClickEvent.class);
        bankClick.bindActivity(this);
        bankClick.subscribe((Consumer<BankClickEvent>) this::onBankClick);

        RxRequest accountClick = RxBus.ofType(BncAccountClickEvent.class);
        accountClick.bindActivity(this);
        // Remembers the clicked account and asks for a PIN. The entered PIN comes back later as a
        // PairValueBean on the bus.
        accountClick.subscribe((Consumer<BncAccountClickEvent>) event -> {
            selectedAccount = event.clickAccount;
            PinDialogs.create().show(this,
                    app.init.tracking.AppUtils.getString2(R.string.finance_open_deposit_title),
                    app.init.tracking.AppUtils.getString2(R.string.finance_open_deposit_enter_your_pin));
        });

        RxRequest balanceMigrate = RxBus.ofType(BalanceMigrateClickEvent.class);
        balanceMigrate.bindActivity(this);
        balanceMigrate.subscribe((Consumer<BalanceMigrateClickEvent>) this::onBalanceMigrate);
        RxRequest migrateAccount = RxBus.ofType(MigrateAccountEvent.class);
        migrateAccount.bindActivity(this);
        migrateAccount.subscribe((Consumer<MigrateAccountEvent>) this::onMigrateAccount);

        RxRequest timesUp = RxBus.ofType(TimesUpEvent.class);
        timesUp.bindActivity(this);
        timesUp.subscribe((Consumer<TimesUpEvent>) event -> showTimesUpDialog());

        // Treats any PairValueBean on the bus as the PIN for this order. It builds the confirm
        // request from orderNo, the PIN value and selectedAccount's account number, then opens the
        // result screen, so selectedAccount must already be set.
        RxRequest pinInput = RxBus.ofType(PairValueBean.class);
        pinInput.bindActivity(this);
        pinInput.subscribe((Consumer<PairValueBean>) pairValueBean -> {
            // pairValueBean.value 输入的pin码
            ConfirmRequestBean bean = new ConfirmRequestBean();
            bean.setOrderNo(orderNo);
            bean.setPin(pairValueBean.value);
            bean.setPaymentAccount(selectedAccount.accountNo);
            OpenDepositResultActivity.start(this, bean);
        });
    }

    /**
     * Tracks the click before any check, so it is recorded even when there is no order or bank.
     * With both present, it stores the bank, raises loading and enqueues the dynamic VA code
     * request for this order and bank code. VaCodePresenter is given the view model, and
     * onVaCodeReceived handles the values of viewModel.vaCode.
     */
    public void onBankClick(BankClickEvent event) throws Exception {
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("405001");
        builder.withElementName("bank_button");
        builder.track2();
        if (orderNo == null || event.bankBean == null) {
            return;
        }
        selectedBank = event.bankBean;
        String bankCode = selectedBank.getBankCode();
        viewModel.loadingLiveData.postValue(Boolean.TRUE);
        BaseModel repository = viewModel.repository;
        VaCodePresenter callback = new VaCodePresenter(viewModel);
        RequestBuilder request = HttpClient.request("app/private/bank/account/va-code/dynamic");
        request.params.put("orderNo", orderNo);
        request.params.put("bankCode", bankCode);
        // The enqueued call is registered with the repository rather than held by this activity.
        repository.addRequest(request.enqueue(callback));
    }

    /**
     * Tracks the click, then passes the page id, the source and target accounts, and this activity
     * to the account migration service.
     */
    public void onBalanceMigrate(BalanceMigrateClickEvent event) throws Exception {
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("405004");
        builder.withElementName("cbs_account_balance_migration_button");
        builder.track2();

        // 余额迁移
        AppUtils.getAccountMigrationService().migrateAccount(eventCategory,
                event.fromAccount,
                event.toAccount,
                this);
    }

    // 账户迁移完成
    public void onMigrateAccount(MigrateAccountEvent event) throws Exception {
        // Reloads the account list with the flag set to true. AccountPresenter gets the view
        // model, whose accountData observer feeds updateItem.
        viewModel.loadingLiveData.postValue(Boolean.TRUE);
        ((OrderDetailModel) viewModel.repository).requestAccountList(true, new AccountPresenter(viewModel));
    }

    /**
     * Replaces only the first BncAccountItem row and then stops; if no such row exists, nothing
     * changes. The notified position adds the header count to the data index, so with one header
     * and the account row at index 2, position 3 is refreshed.
     */
    public final void updateItem(BncAccountItem bankItem){
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if(adapter.getItem(i) instanceof  BncAccountItem){
                adapter.mData.set(i, bankItem);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_payment;
    }

    public final void onVaCodeReceived(BankVACodeBean bean) {
        // Needs a returned VA code that is not empty, a loaded order and a chosen bank; if any one
        // is missing, the result is dropped without feedback.
        if (bean == null || viewModel.order == null || TextUtils.isEmpty(bean.getVaCode()) || selectedBank == null) {
            return;
        }
        PaymentVACodeActivity.launch(this,
                viewModel.order,
                selectedBank.getBankId(),
                selectedBank.getBankName(),
                bean.getVaCode());
    }

    public final void showTimesUpDialog() {
        // Message gravity 17 equals Gravity.CENTER. The positive button opens main tab 1, and any
        // dismissal finishes this screen.
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.message = getString(R.string.finance_payment_timesup_tips);
        builder.messageGravity = 17;
        builder.positiveText = getString(R.string.common_ok);
        builder.dialogType = 5;
        builder.listener = new MyDialogListener() {
            @Override
            public void onFirst() {
                AppUtils.openMainTab(1);
            }

            @Override
            public void onSecond() {
            }

            @Override
            public void onDismiss() {
                finish();
            }
        };
        builder.build().show();
    }

    @Override
    public void onDataLoaded(Object data) {
        // Casts the loaded data to a List without a check, calls onFinish, then replaces all
        // adapter rows with it.
        List items = (List) data;
        onFinish();
        adapter.setNewData(items);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onBackPressed() {
        // The back click is tracked before either exit path runs.
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("405006");
        builder.withElementName("back_button");
        builder.track2();

        if (backTarget == 100) {
            AppUtils.openMainTab(1);
            return;
        }
        super.onBackPressed();
    }

}
