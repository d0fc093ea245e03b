/*
 * Collects the details for booking an account appointment: a chosen area, a detailed address and a
 * contact phone prefilled with the signed-in user's number. The fragment shares the activity's
 * OpenAccountViewModel. It fills reserveBean from the area picker and, on confirm, from the two
 * text fields, then posts the bean to the repository's kycReserveUrl with a ReserveCallback. The
 * confirm button is enabled only while area, address and phone are all filled, and it is rechecked
 * on each text change and after each area pick. The subtitle text comes from the common config.
 */
package com.evdetec.finance.openaccount.fragment;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.cyvotix.business.common.bean.CommonConfig;
import com.cyvotix.business.common.bean.ContentBean;
import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.openaccount.bean.OpenReserveBean;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.click.ThrottledClickListener;
import app.ui.base.BaseStatusFragment;
import app.ui2.SimpleTextWatcher;
import app.api.AccountApi;
import app.viewmodel2.OpenAccountViewModel;
import app.viewmodel2.ReserveCallback;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.analytics.event.TextInputEvent;
import app.config.ConfigManager;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

public class OpenAccountResultStep2Fragment extends BaseStatusFragment {

    @BindView(R2.id.tv_subtitle)
    public TextView mTvSubtitle;
    @BindView(R2.id.edit_address)
    public EditText mEditAddress;
    @BindView(R2.id.city_input_layout)
    public TextInputLayout mCityLayout;
    @BindView(R2.id.edit_city)
    public EditText mEditCity;
    @BindView(R2.id.edit_number)
    public EditText mEditNumber;
    @BindView(R2.id.tv_confirm)
    public TextView mTvConfirm;

    public OpenAccountViewModel viewModel;
    /**
     * Created once per fragment instance and kept across picker choices, so earlier area values
     * stay until the next pick overwrites them.
     */
    public OpenReserveBean reserveBean = new OpenReserveBean();

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_open_account_result_step2;
    }

    @Override
    public void initViews(View rootView) {
        setPageInfo("6571", "Subscribe_Page");
        FragmentActivity activity = getActivity();
        // Without an activity there is no view model, so setup stops before any listener is
        // attached.
        if (activity == null) {
            return;
        }

        UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
        if (userInfo == null) {
            // Without a signed-in user there is no phone number to prefill, and the whole activity
            // is closed.
            activity.finish();
            return;
        }
        mEditNumber.setText(userInfo.getPhoneNumber());

        viewModel = new ViewModelProvider(activity).get(OpenAccountViewModel.class);
        // Both watchers go through onAddressChanged. The area field has no watcher and is
        // rechecked by the picker listener instead.
        mEditAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onAddressChanged(OpenAccountResultStep2Fragment.this);
            }
        });
        mEditNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onAddressChanged(OpenAccountResultStep2Fragment.this);
            }
        });

        // 获取config配置信息
        ConfigManager.getInstance().addListener(new ConfigManager.ConfigListener() {

            @Override
            public void onConfig(CommonConfig config) {
                ContentBean contentBean = config.getOpenAccountMsg();
                // The callback may run after the views are unbound. The subtitle is set only while
                // the view exists and the config carries an opening message.
                if (mTvSubtitle != null && contentBean != null) {
                    mTvSubtitle.setText(contentBean.getContent());
                }
            }

            @Override
            public void onComplete2() {
                // Completion and errors are passed on to the shared ConfigListenerKt handlers.
                app.config.ConfigListenerKt.notifyComplete(this);
            }

            @Override
            public void error(String code, String msg) {
                app.config.ConfigListenerKt.notifyError(this, code, msg);
            }
        });

        EventBuilder event2 = new TextInputEvent()
                .withPageId(pageName)
                .withPageName(pageParam)
                .withElementId("6571002")
                .withElementName("address_input");
        ((TextInputEvent) event2).attachFocusListener(mEditAddress);

        EventBuilder event = new TextInputEvent()
                .withPageId(pageName)
                .withPageName(pageParam)
                .withElementId("6571004")
                .withElementName("phone_number_input");
        ((TextInputEvent) event).attachFocusListener(mEditNumber);

        mCityLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(OpenAccountResultStep2Fragment.this.pageName)
                        .withPageName(OpenAccountResultStep2Fragment.this.pageParam)
                        .withElementId("6571003")
                        .withElementName("area_select")
                        .track2();

                showCityPicker(OpenAccountResultStep2Fragment.this);
            }
        });
        mTvConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Address and phone are copied at tap time, while the area fields were already set
                // by the picker.
                reserveBean.detailedAddress = mEditAddress.getText().toString();
                reserveBean.contactPhone = mEditNumber.getText().toString();
                // 预约开户
                AppUtils.showLoadingDialog();
                AccountApi repository = viewModel.repository;
                ReserveCallback callback = new ReserveCallback(viewModel, reserveBean);
                RequestBuilder request = HttpClient.request(repository.kycReserveUrl);
                request.body(reserveBean);
                // The enqueued call is handed to the repository through addRequest.
                // ReserveCallback receives the view model and the same bean.
                repository.addRequest(request.enqueue(callback));
            }
        });
    }

    /**
     * Opens AddressChosenDialog as a child dialog with the address title and false as its second
     * argument. Its listener writes province, city, district and an optional village into
     * reserveBean and shows them in mEditCity, nearest level first.
     */
    public static void showCityPicker(final OpenAccountResultStep2Fragment fragment) {

        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        AddressChosenDialog cityDialog = AddressChosenDialog.newInstance(
                fragment.getString(R.string.finance_open_id_address), false);
        cityDialog.listener = (province, city, district, village)
                -> {
            // A pick that arrives after the fragment is detached is ignored.
            if (fragment.isDetached()) {
                return;
            }
            // Each level is inserted at the front followed by a comma. Example: province P, city
            // C, district D and village V give P, then C,P, then D,C,P, then V,D,C,P. Without a
            // village the text stays D,C,P.
            StringBuilder builder = new StringBuilder();
            fragment.reserveBean.province = province.provinceName;
            builder.append(fragment.reserveBean.province);
            fragment.reserveBean.city = city.cityName;
            builder.insert(0, ",");
            builder.insert(0, city.cityName);
            fragment.reserveBean.district = district.districtName;
            builder.insert(0, ",");
            builder.insert(0, district.districtName);
            // subDistrict is only written when a village is chosen; otherwise it is cleared.
            if (village!=null) {
                fragment.reserveBean.subDistrict = village.villageName;
                builder.insert(0, ",");
                builder.insert(0, village.villageName);
            } else {
                fragment.reserveBean.subDistrict = null;
            }
            fragment.mEditCity.setText(builder);
            // The area field has no text watcher, so the button is rechecked directly after
            // setText.
            fragment.updateConfirmButton();
        };
        cityDialog.showDialogSafely(fragmentManager);
    }

    public static void onAddressChanged(OpenAccountResultStep2Fragment fragment) {
        fragment.updateConfirmButton();
    }

    public final void updateConfirmButton() {
        // Example: with area and phone filled but the address empty, the button is disabled.
        // Typing an address runs this again and enables it.
        if (CommonUtils.isEmpty(mEditCity) || CommonUtils.isEmpty(mEditNumber) || CommonUtils.isEmpty(mEditAddress)) {
            mTvConfirm.setEnabled(false);
        } else {
            mTvConfirm.setEnabled(true);
        }
    }
}
