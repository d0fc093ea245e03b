/*
 * Shows the virtual-account payment details for an order. The amount with its countdown and the
 * bank's VA code appear at once from launch extras. The bank's payment guide is then fetched, and
 * its items are appended as they arrive. A save button renders the same details into an off-screen
 * layout, captures it as a bitmap and writes it as a JPEG into a public pictures folder for the
 * media scanner. An order-expiry bus event shows a dialog that leads back to the main screen.
 */
package com.evdetec.finance.payment.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.payment.bean.OrderDetailBean;
import com.evdetec.finance.payment.event.TimesUpEvent;
import com.hss01248.dialog.interfaces.MyDialogListener;

import app.rx.bind.RxRequest;
import app.rx.bind.RxBus;
import app.core.base.widget.recycler.decoration.SpaceItemDecoration;
import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.permission.PermissionChecker;
import app.widget.dialog.SimpleDialog;
import app.arch.mvvm.binding.RecyclerBinder;
import app.arch.mvvm.binding.ViewCallback;
import app.ui.widget.PermissionConstants;
import app.ui.widget.ViewBitmapUtil;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import finance.payment.activity.SavePhotoObserver;
import finance.payment.activity.VACodeCopyClickListener;
import finance.payment.adapter.PaymentInfoAdapter;
import finance.payment.model.PaymentAmountItem;
import finance.payment.model.VaCodeItem;
import finance.payment.model.VaGuideItem;
import finance.payment.viewmodel.BankGuideViewModel;
import finance.payment.viewmodel.BankGuidePresenter;
import app.analytics.event.ClickEventBuilder;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentVACodeActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.save_photo)
    public TextView mSavePhoto;

    /**
     * These four fields are filled by the injector from the extras written in launch; orderInfo
     * and vaCode decide whether anything is shown.
     */
    @Autowired(name = "key_order_info")
    public OrderDetailBean orderInfo;
    @Autowired(name = "key_vacode")
    public String vaCode;
    @Autowired(name = "key_bank_name")
    public String bankName;
    @Autowired(name = "key_bank_id")
    public int bankId;

    public PaymentInfoAdapter adapter;
    public BankGuideViewModel viewModel;

    /**
     * Writes the extras under the keys that the injector reads back. No argument is checked here,
     * and a missing order or VA code leads to the empty state.
     */
    public static void launch(Context context, OrderDetailBean data, int bankId, String bankName, String vaCode) {
        Intent intent = new Intent(context, PaymentVACodeActivity.class);
        intent.putExtra("key_order_info", data);
        intent.putExtra("key_vacode", vaCode);
        intent.putExtra("key_bank_name", bankName);
        intent.putExtra("key_bank_id", bankId);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ToolbarStyler wrapper = (ToolbarStyler)toolbarStyle;
        wrapper.setTitleRes(R.string.finance_virtual_account);
    }

    @Override
    public Map<String, Object> getEventParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("bank_name:", bankName);
        return params;
    }

    @Override
    public void initViews(View containView) {
        setEventInfo("406", "VA_code_Page");

        adapter = new PaymentInfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        SpaceItemDecoration.Builder decorationBuilder = new SpaceItemDecoration.Builder();
        // Gives every row after the first an 8dp bottom gap; row 0 is left as is.
        decorationBuilder.spaceProvider = (outRect, position, itemView) -> {
            if (position > 0) {
                outRect.bottom = AppUtils.dp2px(PaymentVACodeActivity.this, 8.0F);
            }
            return true;
        };
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(decorationBuilder));

        viewModel = new ViewModelProvider(this).get(BankGuideViewModel.class);
        new RecyclerBinder(this).bind(viewModel);
        // Each guide item published on channels is appended through addItem after the two fixed
        // rows.
        viewModel.channels.observe(this, this::addItem);
        // Without an order or a non-empty VA code, the page shows the empty state and never
        // requests the guide.
        if (orderInfo != null && !TextUtils.isEmpty(vaCode)) {
            // Builds the two fixed rows first: an amount row whose countdown comes from the
            // order's expiry value, and a VA code row labelled with the bank name. They are set
            // synchronously, before loading starts.
            ArrayList list = new ArrayList<>();
            PaymentAmountItem amountItem = new PaymentAmountItem();
            amountItem.amount = orderInfo.payAmount;
            amountItem.countdownSeconds = orderInfo.orderExpireTime;
            list.add(amountItem);
            VaCodeItem vaCodeItem = new VaCodeItem();
            vaCodeItem.label = bankName;
            vaCodeItem.code = vaCode;
            list.add(vaCodeItem);
            viewModel.dataLiveData.setValue(list);
            viewModel.showLoading();
            BaseModel repository = viewModel.repository;
            BankGuidePresenter callback = new BankGuidePresenter(viewModel);
            // The guide request is keyed only by bankId; BankGuidePresenter receives the view
            // model for the result.
            RequestBuilder request = HttpClient.request("app/private/va/bank/info");
            request.params.put("bankId", bankId);
            repository.addRequest(request.enqueue(callback));
        } else {
            viewModel.showEmpty();
        }
        // The save button's click goes through VACodeCopyClickListener, which holds this activity.
        mSavePhoto.setOnClickListener(new VACodeCopyClickListener(this));
        RxRequest timesUp = RxBus.ofType(TimesUpEvent.class);
        timesUp.bindActivity(this);
        timesUp.subscribe((Consumer<TimesUpEvent>) event -> showTimesUpDialog());
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_payment_vacode;
    }

    @Override
    public void onDataLoaded(Object data) {
        List items = (List) data;
        adapter.setNewData(items);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the back click is tracked after the screen has started closing.
        super.onBackPressed();
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("406003");
        builder.withElementName("back_button");
        builder.track2();
    }

    /**
     * Appends to the end of the data and notifies that position shifted by the header count. With
     * one header and three data rows after the add, position 3 is inserted.
     */
    public void addItem(VaGuideItem item) {
        adapter.mData.add(item);
        int size = adapter.mData.size();
        adapter.notifyItemInserted(adapter.getHeaderLayoutCount() + size - 1);
        adapter.updateFooter(1);
    }

    /**
     * 帮助用户保存VA_code 图片
     */
    public static void savePhoto(PaymentVACodeActivity activity) {
        // Tracks the save with fixed page and element ids instead of this activity's event fields.
        CommonUtils.trackClick("406", "VA_code_Page", "406002", "save_photo_button");

        String[] storagePermissions = PermissionConstants.storagePermissions;
        // Creates the permission checker on first use and reuses it for later saves.
        if(activity.permissions == null){
            activity.permissions = new PermissionChecker(activity);
        }
        activity.permissions.request(storagePermissions)
                .flatMap(granted -> {
                    // When storage permission is denied, it shows a toast and emits an error,
                    // which ends the chain so nothing is rendered or saved.
                    if (granted) {
                        return Observable.just(R.layout.finance_layout_payment_vacode_photo);
                    }
                    activity.showToast(R.string.common_failed_storage_permission);
                    return Observable.<Integer>error(new Exception());
                })
                .map(photoView -> {
                    View view = LayoutInflater.from(activity).inflate(R.layout.finance_layout_payment_vacode_photo, null);
                    return view;
                })
                .doOnNext(photoView -> {
                    ((TextView) photoView.findViewById(R.id.amount)).setText(AppUtils.formatMoney(activity.orderInfo.payAmount));
                    ((TextView) photoView.findViewById(R.id.vacode_name)).setText(activity.bankName);
                    ((TextView) photoView.findViewById(R.id.deadline)).setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_payment_pay_before, AppUtils.formatDateByStyle(activity.orderInfo.orderExpireTime, R.string.common_date_format_second)));
                    ((TextView) photoView.findViewById(R.id.vacode_no)).setText(activity.vaCode);
                })
                .map(ViewBitmapUtil::captureViewBitmap)
                .map(bitmap -> activity.saveBitmap(bitmap))
                .filter(b -> b)
                .subscribeOn(Schedulers.io())
                .subscribe(new SavePhotoObserver(activity));
    }

    /**
     * Uses the public pictures directory, or the app cache directory if that lookup throws. The
     * image goes into a "BNC" subfolder as a file named by the current time in milliseconds plus
     * ".jpg". It broadcasts a media-scan request only when the write succeeds, and returns whether
     * it did.
     */
    public Boolean saveBitmap(Bitmap bitmap) throws Exception {
        File filepath;
        try {
            filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } catch (Throwable e) {
            filepath = getCacheDir();
            e.printStackTrace();
        }
        File parent = new File(filepath, "BNC");
        File file = new File(parent, System.currentTimeMillis() + ".jpg");
        if (AppUtils.saveBitmapToFile(bitmap, file.getAbsolutePath())) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            PaymentVACodeActivity.this.sendBroadcast(intent);
            return true;
        }
        return false;
    }

    /**
     * Created on demand by savePhoto; stays null until the first save.
     */
    public PermissionChecker permissions;

    public final void showTimesUpDialog() {
        // Same dialog as on the payment page, but with fixed message text. Gravity 17 centres the
        // message, OK opens main tab 1, and any dismissal finishes this screen.
        SimpleDialog.ConfirmDialogBuilder builder = new SimpleDialog.ConfirmDialogBuilder(this);
        builder.message = "Time's up";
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

}
