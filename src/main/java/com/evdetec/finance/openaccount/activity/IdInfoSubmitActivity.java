/*
 * Shows an identity-confirmation form, fills it from an account request, and keeps the confirm
 * button enabled only while the inputs pass validation. initViews creates the view model,
 * registers the result observer and the RxBus subscription, and queues two HTTP requests whose
 * responses arrive through onDataLoaded or onError. onDataLoaded fills the fields, validates them
 * once, and then attaches the watchers and click listeners, so that prefilling does not trigger
 * them. The listeners, the two picker callbacks and the text watchers all share the idCardInfo
 * object. They call checkAndEnableConfirm, which combines isIdNumberValid, a name check,
 * isAgeValid and isAddressFilled.
 */
package com.evdetec.finance.openaccount.activity;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.commom.event.EventType;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.CityItem;
import com.evdetec.finance.openaccount.bean.DistrictItem;
import com.evdetec.finance.openaccount.bean.IdCardInfo;
import com.evdetec.finance.openaccount.bean.ProvinceItem;
import com.evdetec.finance.openaccount.bean.VerifyEvent;
import com.evdetec.finance.openaccount.bean.VillageItem;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.finance.base.Placeholder;
import app.finance.openaccount.listener.AddressAfterTextWatcher;
import app.finance.openaccount.listener.BirthdayClickListener;
import app.finance.openaccount.listener.BirthplaceClickListener;
import app.finance.openaccount.listener.ConfirmInfoClickListener;
import app.finance.openaccount.listener.DetailAddressTextWatcher;
import app.finance.openaccount.listener.GenderClickListener;
import app.finance.openaccount.listener.IdInfoAdvanceClickListener;
import app.finance.openaccount.listener.IdInfoContinueClickListener;
import app.finance.openaccount.listener.IdInfoInputWatcher;
import app.finance.openaccount.listener.IdInfoNextClickListener;
import app.finance.openaccount.listener.IdInfoProceedClickListener;
import app.finance.openaccount.listener.IdNumberTextWatcher;
import app.finance.openaccount.listener.NameTextWatcher;
import app.http.HttpClient;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.arch.mvvm.binding.ViewCallback;
import app.arch.mvvm.binding.RecyclerBinder;
import framework.mvvm.core.BaseModel;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui.widget.SoftKeyboardLayoutHelper;
import app.viewmodel2.AccountCheckCallback;
import app.viewmodel2.AccountVerifyViewModel;
import app.viewmodel2.IdCardCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * A kind of Activity - submit user's identity info
 */
public class IdInfoSubmitActivity extends BaseAppActivity implements ViewCallback
{

    /**
     * ButterKnife binds these fields, and IdInfoSubmitActivity_ViewBinding fills them. They are
     * public because that class and the listener classes in another package read them directly.
     */
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.name_input_layout)
    public TextInputLayout nameInputLayout;
    @BindView(R.id.edit_id)
    public EditText editId;
    @BindView(R.id.id_input_layout)
    public TextInputLayout idInputLayout;
    @BindView(R.id.birthplace_input_layout)
    public TextInputLayout birthplaceInputLayout;
    @BindView(R.id.edit_birthplace)
    public EditText editBirthplace;
    @BindView(R.id.address_layout)
    public TextInputLayout addressInputLayout;
    @BindView(R.id.edit_address)
    public EditText editAddress;
    @BindView(R.id.village_layout)
    public TextInputLayout villageInputLayout;
    @BindView(R.id.edit_village)
    public EditText editVillage;
    @BindView(R.id.district_layout)
    public TextInputLayout districtInputLayout;
    @BindView(R.id.edit_district)
    public EditText editDistrict;
    @BindView(R.id.city_layout)
    public TextInputLayout cityInputLayout;
    @BindView(R.id.edit_city)
    public EditText editCity;
    @BindView(R.id.province_layout)
    public TextInputLayout provinceInputLayout;
    @BindView(R.id.edit_province)
    public EditText editProvince;
    @BindView(R.id.birthday_input_layout)
    public TextInputLayout birthdayInputLayout;
    @BindView(R.id.edit_birthday)
    public EditText editBirthday;
    @BindView(R.id.gender_input_layout)
    public TextInputLayout genderInputLayout;
    @BindView(R.id.edit_gender)
    public EditText editGender;
    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;

    /**
     * The view model is created in initViews and carries the repository that both startup requests
     * are queued on.
     */
    public AccountVerifyViewModel viewModel;
    /**
     * Stays null until onDataLoaded runs, and after that it is never null. isAgeValid reads
     * birthdate from it, and both pickers write into it, so none of them may run before the data
     * has loaded.
     */
    public IdCardInfo idCardInfo;
    /**
     * Gender code set in onDataLoaded: 1 for "W", 0 for "P", -1 when the gender is neither.
     */
    public int genderCode = 0;
    /**
     * When true, only the age and address checks are bypassed. The ID number and name checks in
     * checkAndEnableConfirm still apply.
     */
    public boolean skipValidation = false;

    /**
     * A template holding only the page id and name. trackEditEvent clones it for each event, so
     * the per-element fields never end up in the template.
     */
    public TextInputEvent trackEventBuilder;

    public static void start(Context context)
    {
        CommonUtils.startActivity(context, IdInfoSubmitActivity.class);
    }

    /**
     * A static entry point, so that code holding only an activity reference can recompute the
     * button state and read the result.
     */
    public static boolean refreshConfirmState(IdInfoSubmitActivity activity)
    {
        return activity.checkAndEnableConfirm();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.finance_activity_id_info_submit;
    }

    @Override
    public void onBindPresenter(ToolbarStyle toolbarStyle)
    {
        // The cast assumes that the base class always passes a ToolbarStyler here.
        ToolbarStyler toolbarStyler = (ToolbarStyler) toolbarStyle;
        toolbarStyler.setTitleRes(R.string.finance_open_account_guide_title);
    }

    @Override
    public void initViews(View view)
    {
        // eventCategory and eventName are set by this call, and every tracking builder below reads
        // them, so this call must come first.
        setEventInfo("653","Confirm_Information_Page");
        TextInputEvent inputEvent = new TextInputEvent();
        inputEvent.withPageId(eventCategory);
        inputEvent.withPageName(eventName);
        trackEventBuilder = inputEvent;

        new SoftKeyboardLayoutHelper(this);
        viewModel = new ViewModelProvider(this).get(AccountVerifyViewModel.class);
        // Handles the verification result. Code "2076" opens CompletePersonalActivity with the
        // loaded idCardInfo and keeps this screen open. Any other code posts a VerifyEvent,
        // finishes this screen and shows the result screen with the response. The start call still
        // works after finish because Android closes the activity asynchronously.
        viewModel.verifyInfo.observe(this, responseBean -> {
            if ("2076".equals(responseBean.code))
            {//后续操作
                CompletePersonalActivity.launch(IdInfoSubmitActivity.this, idCardInfo);
            }
            else
            {
                RxBus.post(new VerifyEvent());
                finish();
                VerifyIdResultActivity.start(IdInfoSubmitActivity.this, responseBean);
            }
        });
        // Any Placeholder posted on RxBus closes this screen. The subscription is bound to this
        // activity before it is subscribed.
        RxRequest requestPlaceholderEvent = RxBus.ofType(Placeholder.class);
        requestPlaceholderEvent.bindActivity(this);
        requestPlaceholderEvent.subscribe(placeholder -> finish());
        new RecyclerBinder(this).bind(viewModel);

        //账户状态
        AccountVerifyViewModel accountModel = viewModel;
        BaseModel accountRepository = accountModel.repository;
        AccountCheckCallback accountCheckCallback = new AccountCheckCallback(accountModel);
        // The first request uses AccountCheckCallback, and no loading state is shown for it.
        accountRepository.addRequest(HttpClient.request("app/public/dic/uni18n/switch_user_open_ecif_info").enqueue(accountCheckCallback));

        //身份证信息
        AccountVerifyViewModel idCardModel = viewModel;
        // The loading state is shown only for the ID card request. onDataLoaded and onError both
        // end by calling onFinish.
        idCardModel.showLoading();
        BaseModel idCardRepository = idCardModel.repository;
        IdCardCallback idCardCallback = new IdCardCallback(idCardModel);
        idCardRepository.addRequest(HttpClient.request("app/private/account/get").enqueue(idCardCallback));

        // Only the focus listeners need these builders, so they are not kept in fields.
        TextInputEvent nameInput = new TextInputEvent();
        nameInput.withPageId(eventCategory);
        nameInput.withPageName(eventName);
        nameInput.withElementId("653001");
        nameInput.withElementName("姓名 输入");
        nameInput.attachFocusListener(editName);

        TextInputEvent idInput = new TextInputEvent();
        idInput.withPageId(eventCategory);
        idInput.withPageName(eventName);
        idInput.withElementId("653002");
        idInput.withElementName("身份证号 输入");
        idInput.attachFocusListener(editId);
    }

    @Override
    public void onError(String errorMsg)
    {
        onFinish();
    }

    @Override
    public void onDataLoaded(Object obj)
    {
        // The cast fails if anything other than an IdCardInfo or null is delivered.
        IdCardInfo idCardInfo = (IdCardInfo) obj;
        if (idCardInfo != null)
        {
            this.idCardInfo = idCardInfo;
            //姓名
            editName.setText(idCardInfo.customerName);
            //身份证号
            editId.setText(this.idCardInfo.ktpId);
            //拼接户籍地址
            StringBuilder birthplace = new StringBuilder();
            if (!TextUtils.isEmpty(this.idCardInfo.province))
            {
                birthplace.append(this.idCardInfo.province);
            }
            if (!TextUtils.isEmpty(this.idCardInfo.city))
            {
                birthplace.append(", ").append(this.idCardInfo.city);
            }
            if (!TextUtils.isEmpty(this.idCardInfo.district))
            {
                birthplace.append(", ").append(this.idCardInfo.district);
            }
            if (!TextUtils.isEmpty(this.idCardInfo.village))
            {
                birthplace.append(", ").append(this.idCardInfo.village);
            }
            // The birthplace field shows only birthCity, not the province list built above.
            editBirthplace.setText(this.idCardInfo.birthCity);
            long time = this.idCardInfo.birthdate;
            // Long.MIN_VALUE marks a missing birthdate. The field then stays empty, so
            // isAddressFilled fails unless skipValidation is set.
            if (time != Long.MIN_VALUE)
            {
                editBirthday.setText(AppUtils.formatDateByStyle(time, R.string.common_date_format));
            }
            // "W" gives the female label and code 1, and "P" gives the male label and code 0. Any
            // other value leaves the gender field empty with code -1, and isAddressFilled then
            // fails on the empty field.
            boolean isFemale = "W".equals(this.idCardInfo.gender);
            if (isFemale)
            {
                editGender.setText(R.string.finance_female);
                genderCode = 1;
            }
            else if ("P".equals(this.idCardInfo.gender))
            {
                editGender.setText(R.string.finance_male);
                genderCode = 0;
                this.idCardInfo.gender = "P";
            }
            else
            {
                genderCode = -1;
            }
            //户籍地址
            editProvince.setText(this.idCardInfo.province);
            editCity.setText(this.idCardInfo.city);
            editDistrict.setText(this.idCardInfo.district);
            editVillage.setText(this.idCardInfo.village);
            editAddress.setText(this.idCardInfo.domicile1);

            //校验已填写的信息
            boolean isValid;
            // Runs a one-time check of the prefilled data. It repeats the rules of
            // checkAndEnableConfirm but never disables the button. A name that is empty or
            // contains a digit shows an error, and an age under 17 shows an error on the birthday.
            if (CommonUtils.isEmpty(editName))
            {
                nameInputLayout.setError(getString(R.string.finance_open_name_empty_tip));
                isValid = false;
            }
            else if (!AppUtils.containsDigit(editName.getText().toString()))
            {
                isValid = true;
            }
            else
            {
                nameInputLayout.setError(getString(R.string.finance_open_name_check_tip));
                isValid = false;
            }
            if (!isAgeValid())
            {
                birthdayInputLayout.setError(getString(R.string.finance_open_age_at_less));
                isValid = false;
            }
            // A bad ID number shows an error only when the field has text. For an empty ID the
            // button simply stays as it was.
            boolean isInfoValid = false;
            if (!isIdNumberValid())
            {
                if (!CommonUtils.isEmpty(editId))
                {
                    idInputLayout.setError(getString(R.string.finance_open_ktp_check_tip));
                }
            }
            else
            {
                isInfoValid = isValid;
            }
            if (isInfoValid && isAddressFilled())
            {
                btnConfirm.setEnabled(true);
            }
        }
        else
        {
            // When no data comes back, a blank object is used so that the pickers and callbacks
            // below have something to write into. The listeners are still attached.
            this.idCardInfo = new IdCardInfo();
        }
        // Watchers are attached only after the setText calls above, so prefilling does not fire
        // them.
        editName.addTextChangedListener(new NameTextWatcher(this));
        editId.addTextChangedListener(new IdNumberTextWatcher(this));
        editAddress.addTextChangedListener(new AddressAfterTextWatcher(this));

        TextInputEvent addressInput = new TextInputEvent();
        addressInput.withPageId(eventCategory);
        addressInput.withPageName(eventName);
        addressInput.withElementId("653012");
        addressInput.withElementName("ktp_alamat_input");
        addressInput.attachFocusListener(editAddress);

        //Birthplace
        birthplaceInputLayout.setOnClickListener(new BirthplaceClickListener(this));
        editBirthplace.addTextChangedListener(new IdInfoInputWatcher(this));
        // editAddress now has two text watchers. Both run on each change, in the order they were
        // added.
        editAddress.addTextChangedListener(new DetailAddressTextWatcher(this));
        //Birthday
        birthdayInputLayout.setOnClickListener(new BirthdayClickListener(this));
        //Family address
        provinceInputLayout.setOnClickListener(new IdInfoContinueClickListener(this));
        // Each of the four address fields has its own listener class, so a change to one field's
        // behaviour does not affect the others.
        cityInputLayout.setOnClickListener(new IdInfoAdvanceClickListener(this));
        districtInputLayout.setOnClickListener(new IdInfoNextClickListener(this));
        villageInputLayout.setOnClickListener(new IdInfoProceedClickListener(this));
        //Gender
        genderInputLayout.setOnClickListener(new GenderClickListener(this));
        //Button event
        btnConfirm.setOnClickListener(new ConfirmInfoClickListener(this));

        // This runs on both branches, after the listeners are attached.
        onFinish();
    }

    /**
     * Only the province and the city are stored as the birthplace. The district and village
     * arguments are not read.
     */
    public void onBirthplacePicked(ProvinceItem provinceItem, CityItem cityItem,
                                   DistrictItem districtItem, VillageItem villageItem)
    {
        this.idCardInfo.birthProvince = provinceItem.provinceName;
        this.idCardInfo.birthProvinceId = provinceItem.provinceId;

        this.idCardInfo.birthCity = cityItem.cityName;
        this.idCardInfo.birthCityId = cityItem.cityId;

        // The text is set before the END event is tracked, so the event records the chosen city.
        editBirthplace.setText(this.idCardInfo.birthCity);
        trackEditEvent(editBirthplace, EventType.END, "653007", "出生地 输入");
        checkAndEnableConfirm();
    }

    /**
     * The event's content is the field's current text at the moment of the call. Callers log BEGIN
     * before a change and END after it.
     */
    public final void trackEditEvent(EditText editText, EventType eventType, String elementId, String elementName)
    {
        // The template is cloned so that the element fields set below do not change the template
        // used by later events.
        TextInputEvent inputEvent = trackEventBuilder.clone();
        inputEvent.withEventType(eventType);
        inputEvent.withElementId(elementId);
        inputEvent.withElementName(elementName);
        inputEvent.withElementContent(editText.getText().toString());
        inputEvent.track2();
    }

    public static void showAddressPickers(IdInfoSubmitActivity activity)
    {
        // The BEGIN events record the four fields' text from before the dialog opens.
        activity.trackEditEvent(activity.editVillage, EventType.BEGIN, "653013", "ktp_kel/desa_button");
        activity.trackEditEvent(activity.editDistrict, EventType.BEGIN, "653014", "ktp_kecamatan_button");
        activity.trackEditEvent(activity.editProvince, EventType.BEGIN, "653016", "ktp_province_button");
        activity.trackEditEvent(activity.editCity, EventType.BEGIN, "653015", "ktp_city_button");

        AddressChosenDialog dialog = AddressChosenDialog.newInstance(activity.getString(R.string.finance_open_ktp_adress), false);
        // Writes the chosen names and ids into idCardInfo and shows the names in the fields. It
        // recomputes the button and then logs END events, so those events carry the new values.
        dialog.listener = (provinceItem, cityItem, districtItem, villageItem) ->
        {
            activity.idCardInfo.province = provinceItem.provinceName;
            activity.idCardInfo.provinceId = provinceItem.provinceId;
            activity.editProvince.setText(activity.idCardInfo.province);

            activity.idCardInfo.city = cityItem.cityName;
            activity.idCardInfo.cityId = cityItem.cityId;
            activity.editCity.setText(activity.idCardInfo.city);

            activity.idCardInfo.district = districtItem.districtName;
            activity.idCardInfo.districtId = districtItem.districtId;

            // Village is optional. Without one, the village name is cleared, its id is set to 0
            // and the field is emptied, so no earlier selection remains.
            if (villageItem != null)
            {
                activity.idCardInfo.village = villageItem.villageName;
                activity.idCardInfo.villageId = villageItem.villageId;
                activity.editVillage.setText(activity.idCardInfo.village);
            }
            else
            {
                activity.idCardInfo.village = "";
                activity.idCardInfo.villageId = 0L;
                activity.editVillage.setText("");
            }

            activity.editDistrict.setText(districtItem.districtName);

            activity.checkAndEnableConfirm();

            activity.trackEditEvent(activity.editVillage, EventType.END, "653013", "ktp_kel/desa_button");
            activity.trackEditEvent(activity.editDistrict, EventType.END, "653014", "ktp_kecamatan_button");
            activity.trackEditEvent(activity.editProvince, EventType.END, "653016", "ktp_province_button");
            activity.trackEditEvent(activity.editCity, EventType.END, "653015", "ktp_city_button");
        };
        dialog.showDialogSafely(activity.getSupportFragmentManager());
    }

    /**
     * Returns true and enables the button only when all four checks pass in this order: the ID is
     * 16 letters or digits, the name is non-empty without digits, the age is at least 17, and
     * isAddressFilled is true. Every other path disables the button and returns false.
     */
    public final boolean checkAndEnableConfirm()
    {
        boolean isIdNumberCheckOK = isIdNumberValid();
        if (isIdNumberCheckOK)
        {
            // The flag is reused. From here on it means the ID passed and the name also passed.
            isIdNumberCheckOK = false;
            if (CommonUtils.isEmpty(editName))
            {
                nameInputLayout.setError(getString(R.string.finance_open_name_empty_tip));
            }
            else
            {
                if (!AppUtils.containsDigit(editName.getText().toString()))
                {
                    isIdNumberCheckOK = true;
                }
                else
                {
                    nameInputLayout.setError(getString(R.string.finance_open_name_check_tip));
                }
            }
            if (isIdNumberCheckOK)
            {
                // Name errors are set here, but this method never clears them.
                if (isAgeValid() && isAddressFilled())
                {
                    btnConfirm.setEnabled(true);
                    return true;
                }
            }
        }
        // Disabled on every failure, so a field that later becomes invalid turns the button back
        // off.
        btnConfirm.setEnabled(false);
        return false;
    }

    /**
     * Computes the age in whole years from idCardInfo.birthdate in the device's default calendar,
     * and requires at least 17. It returns true without checking when skipValidation is set.
     */
    public final boolean isAgeValid()
    {
        if (skipValidation)
        {
            return true;
        }
        Date birthday = new Date(idCardInfo.birthdate);
        Calendar cal = Calendar.getInstance();
        //出生日期晚于当前时间，无法计算
        if (cal.before(birthday))
        {
            return false;
        }
        //当前时间的年月日
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        //计算整岁数
        cal.setTime(birthday);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the difference in years, then subtracts one if this year's birthday has not
        // come yet. For example, if the years differ by 17, the months match, the birth day is 20
        // and today is the 10th, the age becomes 16 and the check fails.
        int age = yearNow - yearBirth;
        //当前月份小于出生月份,减1 || 当前月份等于出生月份但是当前日子小于出生日子,减1
        if (monthNow <= monthBirth)
        {
            if (monthNow == monthBirth)
            {
                //如果月份相等，判断当前日子和出生日子。
                if (dayOfMonthNow < dayOfMonthBirth)
                {
                    age--;
                }
            }
            else
            {
                age--;
            }
        }

        // 17 is the minimum accepted age. A birthdate in the future gives an age of 0 or less, so
        // it fails here as well.
        if (age < 17)
        {
            return false;
        }
        return true;
    }

    /**
     * Checks seven fields. The village is left out, so an empty village never blocks the button.
     */
    public final boolean isAddressFilled()
    {
        if (skipValidation)
        {
            return true;
        }
        return !(CommonUtils.isEmpty(editBirthplace) || CommonUtils.isEmpty(editBirthday) ||
                CommonUtils.isEmpty(editGender) || CommonUtils.isEmpty(editAddress) ||
                CommonUtils.isEmpty(editProvince) || CommonUtils.isEmpty(editCity)
                || CommonUtils.isEmpty(editDistrict));
    }

    public final boolean isIdNumberValid()
    {
        String id = editId.getText().toString();
        // Requires exactly 16 ASCII letters or digits. For example, "3171012345678901" passes,
        // while 15 characters or any space or dash fails.
        return (id.length() == 16 && !TextUtils.isEmpty(id) && id.matches("^[A-Za-z0-9]+$"));
    }

    @Override
    public void onBackPressed()
    {
        ClickEventBuilder clickEvent = new ClickEventBuilder();
        clickEvent.withPageId(eventCategory);
        clickEvent.withPageName(eventName);
        clickEvent.withElementId("653011");
        clickEvent.withElementName("返回按钮（左上角）");
        clickEvent.track2();

        // The click is tracked before super, so it is recorded before the screen closes.
        super.onBackPressed();
    }
}
