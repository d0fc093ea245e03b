/*
 * A form screen for account opening that collects a name and marital status, along with work type,
 * income source, monthly income, account purpose and a signature image. initViews places an extra
 * "unknown" checkbox and a hidden divider inside the name field's layout, sets up the view model
 * and starts a request for answers saved earlier. onDataLoaded, or onError through it, fills the
 * fields and only then attaches the field watchers and click listeners. Confirm is enabled only
 * when updateConfirmButton finds a valid name, all five selection fields filled and signatureFile
 * set. The view model's submitDone opens the face authentication guide, and any Placeholder event
 * on RxBus finishes the screen.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import framework.mvvm.core.BaseModel;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.IdCardInfo;
import com.evdetec.finance.openaccount.bean.PersonalInfo;
import com.evdetec.finance.openaccount.bean.WholePersonalInfo;
import com.evdetec.finance.openaccount.dialog.ChosenDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.hss01248.image.ImageLoader;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.SoftKeyboardLayoutHelper;
import app.finance.base.Placeholder;
import openaccount.chosen.listener.WorkTypeChosenDialog;
import app.finance.openaccount.listener.CompletePersonalDeleteClickListener;
import app.finance.openaccount.listener.CompletePersonalFaceVerifyClickListener;
import app.finance.openaccount.listener.CompletePersonalIncomeSourceClickListener;
import app.finance.openaccount.listener.CompletePersonalInputWatcher;
import app.finance.openaccount.listener.CompletePersonalMaritalClickListener;
import app.finance.openaccount.listener.CompletePersonalRefreshWatcherA;
import app.finance.openaccount.listener.CompletePersonalRefreshWatcherB;
import app.finance.openaccount.listener.CompletePersonalRefreshWatcherC;
import app.finance.openaccount.listener.CompletePersonalRefreshWatcherD;
import app.finance.openaccount.listener.CompletePersonalSignatureClickListener;
import app.finance.openaccount.listener.CompletePersonalWorkTypeClickListener;
import app.finance.openaccount.listener.CompleteActivityTextWatcher;
import app.finance.openaccount.listener.MonthlyIncomeClickListener;
import app.finance.openaccount.listener.PurposeClickListener;
import app.viewmodel2.CompleteInfoViewModel;
import app.viewmodel2.PersonalInfoCallback;
import app.http.HttpClient;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements ViewCallback so that loading results arrive through onDataLoaded and onError.
 */
public class CompletePersonalActivity extends BaseAppActivity implements ViewCallback {

    @BindView(R.id.name_input_layout)
    public TextInputLayout nameInputLayout;

    @BindView(R.id.edit_name)
    public EditText editName;

    @BindView(R.id.marital_input_layout)
    public TextInputLayout maritalInputLayout;

    @BindView(R.id.edit_marital)
    public EditText editMarital;

    @BindView(R.id.work_input_layout)
    public TextInputLayout workInputLayout;

    @BindView(R.id.edit_work)
    public EditText editWork;

    @BindView(R.id.income_input_layout)
    public TextInputLayout incomeInputLayout;

    @BindView(R.id.edit_income)
    public EditText editIncome;

    @BindView(R.id.idr_input_layout)
    public TextInputLayout idrInputLayout;

    @BindView(R.id.edit_idr)
    public EditText editIdr;

    @BindView(R.id.purpose_input_layout)
    public TextInputLayout purposeInputLayout;

    @BindView(R.id.edit_purpose)
    public EditText editPurpose;

    /**
     * Not bound from the layout; initViews inflates it and adds it next to the name field.
     */
    public AppCompatCheckBox unknownCheckBox;

    /**
     * Created in initViews as a 1 dp by 12 dp line and added to the same row as unknownCheckBox,
     * starting hidden.
     */
    public View dividerView;

    @BindView(R.id.view_signature)
    public ImageView viewSignature;

    @BindView(R.id.tv_signature_area)
    public TextView tvSignature;

    @BindView(R.id.iv_signature_delete)
    public ImageView ivSignatureDelete;

    @BindView(R.id.btn_confirm)
    public View btnConfirm;


    /**
     * Stays null when the launching intent has no "card_info" extra.
     */
    public IdCardInfo idCardInfo;

    public ChosenDialog maritalDialog;
    public ChosenDialog purposeDialog;
    public ChosenDialog incomeDialog;
    public ChosenDialog monthlyIncomeDialog;
    public WorkTypeChosenDialog workDialog;
    public WorkTypeChosenDialog presenter;

    /**
     * Puts the card info under "card_info", the key initViews reads back.
     */
    public static void launch(Context context, IdCardInfo info) {
        Intent intent = new Intent(context, CompletePersonalActivity.class);
        intent.putExtra("card_info", info);
        context.startActivity(intent);
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle) {
        ((ToolbarStyler) toolbarStyle).setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public void initViews(View rootView) {


        setEventInfo("655", "Fill_In_Personal_Information_Page");
        // Template for field-input events; trackTextInput clones it for each tracked change.
        trackBuilder = new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName);

        new SoftKeyboardLayoutHelper(this);
        Intent intent = getIntent();
        if (intent != null) {
            idCardInfo = intent.getParcelableExtra("card_info");
        }

        // unknown checkbox
        FrameLayout frameLayout = (FrameLayout) editName.getParent();
        // Depends on the name field's parent being a FrameLayout whose fourth child is a
        // LinearLayout; any other structure fails one of these casts.
        LinearLayout layout = (LinearLayout) frameLayout.getChildAt(3);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        // When that row has no layout params yet, wrap-content params are created so the gravity
        // below can still be set.
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.RIGHT;
        layout.setLayoutParams(layoutParams);

        dividerView = new View(CompletePersonalActivity.this);
        dividerView.setBackgroundColor(ContextCompat.getColor(CompletePersonalActivity.this, R.color.common_d8d8d8));
        // The 1 dp and 12 dp sizes and the 8 dp margin are converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dp2px(this, 1.0F),
                AppUtils.dp2px(this, 12.0F));
        params.gravity = Gravity.CENTER_VERTICAL;
        params.leftMargin = AppUtils.dp2px(CompletePersonalActivity.this, 8.0F);
        layout.addView(dividerView, params);
        dividerView.setVisibility(View.GONE);

        // Inflated with no parent, so the layout params in the XML root are ignored and the params
        // below are used instead.
        unknownCheckBox = (AppCompatCheckBox) LayoutInflater.from(this).inflate(R.layout.finance_unkonw_radiobox, null);
        LinearLayout.LayoutParams backgroundParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backgroundParams.gravity = Gravity.CENTER_VERTICAL;
        backgroundParams.leftMargin = AppUtils.dp2px(CompletePersonalActivity.this, 7.0F);
        layout.addView(unknownCheckBox, backgroundParams);
        // Attached here, before the data loads, so the programmatic check in onDataLoaded also
        // runs onUnknownChecked.
        unknownCheckBox.setOnCheckedChangeListener(this::onUnknownChecked);


        viewModel = new ViewModelProvider(this).get(CompleteInfoViewModel.class);
        viewModel.loading.observe(this, this::onAuthStateChanged);
        // Only a true value navigates; a false value leaves the form on screen.
        viewModel.submitDone.observe(this, is -> {
            if (is) {
                FaceAuthenticationGuideActivity.start(this);
            }
        });

        lifecycleBinder = new RecyclerBinder(this);

        // The binder is created with this activity and bound to the view model.
        lifecycleBinder.bind(viewModel);

        // load the saved personal info
        CompleteInfoViewModel infoViewModel = viewModel;
        // Fetches previously saved answers. Field listeners are attached in onDataLoaded, which a
        // failed load also reaches through onError.
        infoViewModel.showLoading();
        BaseModel repository = infoViewModel.repository;
        PersonalInfoCallback callback = new PersonalInfoCallback(infoViewModel);
        repository.addRequest(HttpClient.request("app/private/account/complete/get").enqueue(callback));

        RxRequest request = RxBus.ofType(Placeholder.class);
        request.bindActivity(this);
        // Any Placeholder posted on RxBus closes this screen, whatever its content.
        request.subscribe(placeholder -> finish());

        new TextInputEvent()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("655002")
                .withElementName("\u6bcd\u4eb2\u59d3\u540d\u8f93\u5165")
                .attachFocusListener(editName);
    }

    /**
     * Checks emptiness first and then digits, e.g. "abc1" passes the first check and fails the
     * second. On failure it sets an error on the layout; on success it returns true without
     * touching the error.
     */
    public final boolean isNameValid() {
        if (CommonUtils.isEmpty(editName)) {
            nameInputLayout.setError(getString(R.string.finance_open_enter_mother_name));
            return false;
        }

        if (AppUtils.containsDigit(editName.getText().toString())) {
            nameInputLayout.setError(getString(R.string.finance_open_name_check_tip));
            return false;
        }
        return true;
    }

    /**
     * isNameValid runs first and on every call, so refreshing the button can show a name error
     * even while the user is editing another field. The remaining checks only run when the name is
     * valid.
     */
    public final void updateConfirmButton() {
        if (
                !isNameValid() ||
                        CommonUtils.isEmpty(editMarital) ||
                        CommonUtils.isEmpty(editWork) ||
                        CommonUtils.isEmpty(editIncome) ||
                        CommonUtils.isEmpty(editIdr) ||
                        CommonUtils.isEmpty(editPurpose) ||
                        signatureFile == null) {

            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Copies a string-array resource into a mutable list, so callers can index it by position.
     */
    public final ArrayList<String> loadStringArray(int resId) {
        String[] arrays = getResources().getStringArray(resId);
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, arrays);
        return list;

    }

    /**
     * Shows or hides the app-wide loading dialog as the view model's loading value changes.
     */
    public void onAuthStateChanged(Boolean loading) {
        if (loading) {
            AppUtils.showLoadingDialog();
        } else {
            AppUtils.dismissLoadingDialog();
        }

    }


    /**
     * Every change is tracked, including the programmatic check made in onDataLoaded. Unchecking
     * empties the name even if the user typed after checking.
     */
    public void onUnknownChecked(CompoundButton button, boolean checked) {

        new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("655001")
                .withElementName("\u672a\u77e5\u6309\u94ae")
                .track2();

        if (checked) {
            editName.setText(R.string.finance_open_unknow);
        } else {
            editName.setText("");
        }
    }

    public TextInputEvent trackBuilder;

    /**
     * Static forwarder that lets code holding only the activity reference set the signature path.
     */
    public static void updateSignature(CompletePersonalActivity activity, String path) {
        activity.setSignature(path);
    }

    /**
     * Static forwarder that lets field listeners recompute the confirm button state.
     */
    public static void refreshConfirmButton(CompletePersonalActivity activity) {
        activity.updateConfirmButton();
    }

    /**
     * Clones the page-level template and adds the event type, element id and name, along with the
     * field's current text, before sending, so the shared template keeps only the page id and
     * name.
     */
    public static void trackTextInput(CompletePersonalActivity activity, EditText view, EventType eventType,
                                      String elementId, String elementName) {
        TextInputEvent event = activity.trackBuilder.clone();
        event.withEventType(eventType);
        event.withElementId(elementId);
        event.withElementName(elementName);
        event.withElementContent(view.getText().toString());
        event.track2();
    }


    /**
     * Null means no signature, which keeps confirm disabled. While a signature is set, it may
     * later be replaced by the compressed copy.
     */
    public File signatureFile;

    /**
     * An empty or null path clears the preview and the file. A path to a file that does not exist
     * returns at once, so neither the state nor the button changes.
     */
    public final void setSignature(String path) {
        if (TextUtils.isEmpty(path)) {
            tvSignature.setVisibility(View.VISIBLE);
            ivSignatureDelete.setVisibility(View.GONE);
            viewSignature.setImageDrawable(null);
            signatureFile = null;
        } else {

            File file = new File(path);
            if (!file.exists()) return;
            signatureFile = file;
            tvSignature.setVisibility(View.GONE);
            ivSignatureDelete.setVisibility(View.VISIBLE);
            ImageLoader.with(this)
                    .file(path)
                    .into(viewSignature);

            // Compression runs on the io scheduler; until it finishes, signatureFile still points
            // to the original file. It is replaced only when compression returns a file that
            // exists.
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                File compressed = AppUtils.compressImageFile(CompletePersonalActivity.this, path);
                if (compressed != null && compressed.exists()) {
                    signatureFile = compressed;
                }
            });
        }

        // Runs straight after the preview is set, without waiting for compression, so confirm can
        // be enabled with the uncompressed file.
        updateConfirmButton();
    }

    public CompleteInfoViewModel viewModel;

    public RecyclerBinder lifecycleBinder;

    @Override
    public void onDataLoaded(Object o) {

        // A null result, from onError or from a load with no saved data, gives an empty
        // PersonalInfo and skips all prefilling.
        WholePersonalInfo wholePersonalInfo = (WholePersonalInfo) o;
        if (wholePersonalInfo == null) {
            personalInfo = new PersonalInfo();
        } else {
            personalInfo = wholePersonalInfo;
            if (wholePersonalInfo.checkUnknown) {
                // Checking the box fills the name through onUnknownChecked, so motherName is not
                // applied in that case.
                unknownCheckBox.setChecked(true);
            } else {
                editName.setText(wholePersonalInfo.motherName);
            }

            ArrayList<String> list = loadStringArray(R.array.finance_marital_status);
            // Saved selections are 1-based, e.g. maritalStatus 2 picks list index 1. A value of 0
            // or one past the list size leaves the field empty.
            int i0 = wholePersonalInfo.maritalStatus - 1;
            if (i0 >= 0 && i0 < list.size()) {
                editMarital.setText(list.get(i0));
            }

            editWork.setText(wholePersonalInfo.workTypeName);
            list = loadStringArray(R.array.finance_source_income);
            i0 = wholePersonalInfo.sourceIncome - 1;
            if (i0 >= 0 && i0 < list.size()) {
                editIncome.setText(list.get(i0));
            }

            list = loadStringArray(R.array.finance_idr_list);
            i0 = wholePersonalInfo.monthlyIncome - 1;
            if (i0 >= 0 && i0 < list.size()) {
                editIdr.setText(list.get(i0));
            }

            list = loadStringArray(R.array.finance_purpose_list);
            i0 = wholePersonalInfo.purposeAccount - 1;
            if (i0 >= 0 && i0 < list.size()) {
                editPurpose.setText(list.get(i0));
            }

            // Joins the non-empty delivery address parts with ", ", e.g. province "A", an empty
            // city and district "C" give "A, C"; an empty province with a city present gives a
            // leading ", ".
            StringBuilder deliveryAddressBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(wholePersonalInfo.delyProvinceName)) {
                deliveryAddressBuilder.append(wholePersonalInfo.delyProvinceName);
            }

            if (!TextUtils.isEmpty(wholePersonalInfo.delyCityName)) {
                deliveryAddressBuilder.append(", ").append(wholePersonalInfo.delyCityName);
            }

            if (!TextUtils.isEmpty(wholePersonalInfo.delyDistrictName)) {
                deliveryAddressBuilder.append(", ").append(wholePersonalInfo.delyDistrictName);
            }


            if (!TextUtils.isEmpty(wholePersonalInfo.delyVillageName)) {
                deliveryAddressBuilder.append(", ").append(wholePersonalInfo.delyVillageName);
            }

            // Refreshes confirm after prefilling, since no watchers are attached yet to react to
            // the setText calls above.
            updateConfirmButton();
        }

        // Watchers are attached only after the prefill, so the setText calls above trigger no
        // refresh or tracking through them.
        editName.addTextChangedListener(new CompletePersonalInputWatcher(this));
        maritalInputLayout.setOnClickListener(new CompletePersonalMaritalClickListener(this));
        editMarital.addTextChangedListener(new CompletePersonalRefreshWatcherB(this));
        workInputLayout.setOnClickListener(new CompletePersonalWorkTypeClickListener(this));
        editWork.addTextChangedListener(new CompletePersonalRefreshWatcherC(this));
        incomeInputLayout.setOnClickListener(new CompletePersonalIncomeSourceClickListener(this));
        editIncome.addTextChangedListener(new CompletePersonalRefreshWatcherD(this));
        idrInputLayout.setOnClickListener(new MonthlyIncomeClickListener(this));
        editIdr.addTextChangedListener(new CompleteActivityTextWatcher(this));
        purposeInputLayout.setOnClickListener(new PurposeClickListener(this));
        editPurpose.addTextChangedListener(new CompletePersonalRefreshWatcherA(this));
        viewSignature.setOnClickListener(new CompletePersonalSignatureClickListener(this));
        ivSignatureDelete.setOnClickListener(new CompletePersonalDeleteClickListener(this));
        btnConfirm.setOnClickListener(new CompletePersonalFaceVerifyClickListener(this));

        onFinish();
    }

    /**
     * Set on every onDataLoaded call, either to the loaded info or to an empty PersonalInfo.
     */
    public PersonalInfo personalInfo;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 1 gives the signature path under "result_path"; a missing
        // extra yields null, which setSignature treats as clearing the signature.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                setSignature(data.getStringExtra("result_path"));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_complete_personal;
    }

    /**
     * A failed load leaves the form blank, as a load with no saved answers does, so it can still be
     * filled in.
     */
    @Override
    public void onError(String message) {
        onDataLoaded(null);
    }

    @Override
    public void onBackPressed() {
        // The back click is tracked after the default back handling has run.
        super.onBackPressed();

        ClickEventBuilder clickEventBuilder = new ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("655015")
                .withElementName("\u8fd4\u56de\u6309\u94ae\uff08\u5de6\u4e0a\u89d2\uff09");
        clickEventBuilder.track2();
    }
}
