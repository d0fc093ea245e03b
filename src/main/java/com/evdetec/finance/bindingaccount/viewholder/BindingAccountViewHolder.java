/*
 * Drives the bind-account form. The user enters a name, a KTP number and an OTP sent to the
 * logged-in user's phone, then submits them in two requests: first a check, then the binding
 * itself. Text watchers keep the set-PIN button enabled only for complete input. Once the KTP
 * number reaches 16 characters, they also ask the server whether an account exists for it. Results
 * come back through the view model's LiveData to four observers built in setupListeners; start and
 * resume register them and suspend removes them. Server error codes are mapped onto the matching
 * input field, an authorization dialog or a toast.
 */
package com.evdetec.finance.bindingaccount.viewholder;

import app.common.CommonUtils;
import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;

import com.cyvotix.business.common.bean.CommonConfig;
import com.cyvotix.common.view.ALTextView;
import com.evdetec.common.view.CountdownTextView;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.bean.ConfirmInfoRequestBean;
import com.evdetec.finance.bindingaccount.bean.KtpStatus;
import com.evdetec.finance.bindingaccount.bean.OTPResultBean;
import com.evdetec.finance.vip.dialog.RequestAuthDialog;
import com.evdetec.login.export.entity.UserInfo;
import com.google.android.material.textfield.TextInputLayout;
import com.hss01248.image.ImageLoader;

import app.config.ConfigManager;
import app.livedata.VersionObserver;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.binding.navigation.AuthDialogListener;
import app.binding.navigation.BindingAccountCallback;
import app.binding.viewmodel.BindingViewModel;
import app.binding.viewmodel.ConfirmInfoCallback;
import app.binding.viewmodel.KtpStatusCallback;
import app.binding.viewmodel.SetPinCallback;
import app.ui.base2.BaseHolder;
import app.ui.toolbar.AppEnv;
import app.page.stack.Page;
import app.http.HttpClient;
import app.http.request.RequestBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingAccountViewHolder extends BaseHolder<BindingViewModel> implements Page {

	@BindView(R.id.deposit_binding_account_setpin_id)
	public TextView mSetPin;

	@BindView(R.id.finance_binding_account_otp_input_group)
	public TextInputLayout mOTPInputLayout;
	@BindView(R.id.binding_account_name_et)
	public EditText mName;
	@BindView(R.id.binding_account_kpt_id_et)
	public EditText mKTPID;
	@BindView(R.id.binding_account_otp_et)
	public EditText mOTP;
	@BindView(R.id.binding_account_otp_btn_id)
	public CountdownTextView mOTPButton;
	@BindView(R.id.finance_binding_account_name_input_group)
	public TextInputLayout mNameInputLayout;
	@BindView(R.id.finance_binding_account_ktp_input_group)
	public TextInputLayout mKTPInputLayout;
	@BindView(R.id.binding_account_phoneno_et)
	public EditText mPhoneNo;
	@BindView(R.id.tv_open_tip)
	public ALTextView openTipTxt;
	@BindView(R.id.finance_binding_account_voucher)
	public TextView mBindingVoucherView;
	@BindView(R.id.finance_binding_account_voucher_img)
	public ImageView mBindingVoucherImageView;
	@BindView(R.id.finance_i_have_no_account)
	public ALTextView mNoAccountView;

	/**
	 * Set from the logged-in user in setupListeners and never typed by the user. It stays null
	 * when there is no user info, and is then left out of both request bodies because empty values
	 * are skipped.
	 */
	public String phoneNumber;
	public View contentView;
	public LifecycleOwner lifecycleOwner;
	/**
	 * These four observers are built in setupListeners and registered in unobserveData, so
	 * setupListeners must run before start or resume.
	 */
	public VersionObserver<OTPResultBean> otpResultCallback;
	public VersionObserver<ConfirmInfoRequestBean> confirmInfoCallback;
	public VersionObserver<Pair<String, String>> bindingCallback;
	public VersionObserver<KtpStatus> ktpStatusCallback;

	public Context context;

	/**
	 * The context comes from the view. The error observer casts it to AppCompatActivity to show
	 * the authorization dialog, so the view must belong to such an activity.
	 */
	public BindingAccountViewHolder(View view, BindingViewModel presenter, LifecycleOwner lifecycleOwner) {
		super(view, presenter);
		context = view.getContext();
		this.lifecycleOwner = lifecycleOwner;
	}

	@Override
	public void start(Bundle data) {

		show();

		// Registering the same observer again with the same owner is ignored by LiveData, so
		// repeated start and resume calls do not duplicate callbacks.
		unobserveData();
		contentView.setVisibility(View.GONE);
	}

	@Override
	public boolean close() {

		// Posts 5 to the view model's error-code LiveData, then logs the top-left back button
		// click on page 640.
		presenter.getErrorCodeLiveData().postValue(5);
		ClickEventBuilder backEvent = new ClickEventBuilder();
		backEvent.withPageId("640");
		backEvent.withPageName("Bind_Account_Page");
		backEvent.withElementId("640006");
		backEvent.withElementName("返回按钮（左上角）");
		backEvent.track2();
		return false;
	}

	@Override
	public void suspend() {
		hide();
		// Detaches all four observers while the page is hidden; resume attaches them again through
		// unobserveData.
		presenter.getOtpLiveData().removeObserver(otpResultCallback);
		presenter.getOtpErrorLiveData().removeObserver(bindingCallback);
		presenter.getConfirmInfoLiveData().removeObserver(confirmInfoCallback);
		presenter.getKtpStatusLiveData().removeObserver(ktpStatusCallback);
	}

	@Override
	public void resume() {
		unobserveData();
		contentView.setVisibility(View.GONE);
		show();
	}

	@Override
	public void setupViews() {

		// The open-account tip starts hidden. Only ktpStatusCallback shows it, when the server
		// reports no account for the entered KTP number.
		openTipTxt.setVisibility(View.GONE);
		// Both links log a click and open the same open-account guide; they differ only in link
		// colour and element id.
		openTipTxt.setLinkTextRes(R.string.finance_bind_ktp_open_account_tips, new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(ContextCompat.getColor(context, R.color.common_f7a700));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("640");
				event.withPageName("Bind_Account_Page");
				event.withElementId("640009");
				event.withElementName("text_link_open_account_button");
				event.track2();
				AppUtils.navigateToOpenAccountGuide(context);
			}
		});


		mNoAccountView.setLinkTextRes(R.string.finance_bind_open_account_tips, new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(ContextCompat.getColor(context, R.color.common_color_666666));
				ds.setUnderlineText(true);
			}

			@Override
			public void onClick(View widget) {
				ClickEventBuilder event = (ClickEventBuilder) CommonUtils.newClickEvent("640");
				event.withPageName("Bind_Account_Page");
				event.withElementId("640007");
				event.withElementName("I_have_no_account_button");
				event.track2();
				AppUtils.navigateToOpenAccountGuide(context);
			}
		});

		mName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// a name must not contain digits
				String errorTip;
				// Any digit anywhere in the name sets the error and disables set-PIN, so "A1"
				// fails. A name without digits clears the error and leaves the decision to
				// refreshSubmitState, which still needs all three fields filled.
				if (Pattern.compile("[0-9]+").matcher(s.toString()).find()) {
					errorTip = app.init.tracking.AppUtils.getString2(R.string.finance_phone_num_error);
				} else {
					errorTip = null;
				}
				if (!TextUtils.isEmpty(errorTip)) {
					mNameInputLayout.setError(errorTip);
					mSetPin.setEnabled(false);
				} else {
					mNameInputLayout.setError(null);
					refreshSubmitState(BindingAccountViewHolder.this);
				}
			}
		});

		mKTPID.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String ktpIdError = null;
				if (!TextUtils.isEmpty(ktpIdError)) {
					mKTPInputLayout.setError(null);
					mSetPin.setEnabled(false);
				} else {
					// Every edit clears any KTP error, including one set by a server 209 code, and
					// recomputes the set-PIN button.
					mKTPInputLayout.setError(null);
					refreshSubmitState(BindingAccountViewHolder.this);
				}

				// A null Editable is treated as empty. At 16 or more characters, every further
				// edit sends another check, so typing a 17th digit sends a second request. Below
				// 16 characters the tip is hidden at once.
				String  ktpIdString = s == null ? "" : s.toString();
				if(ktpIdString.length() >= 16){
					// ask whether an account already exists for this KTP
					KtpStatusCallback callback = new KtpStatusCallback(presenter);
					RequestBuilder request = HttpClient.request("app/private/account/cif/check");
					request.params.put("ktpId", ktpIdString);
					request.enqueue(callback);
				}else {
					openTipTxt.setVisibility(View.GONE);
				}
			}
		});


		mOTP.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The OTP has no format rule; only whether it is empty matters, through
				// refreshSubmitState.
				refreshSubmitState(BindingAccountViewHolder.this);
			}
		});

		// Each input field gets a focus-based analytics event on page 640 with its own element id;
		// these events play no part in validation.
		TextInputEvent nameEvent = new TextInputEvent();
		nameEvent.withPageId("640");
		nameEvent.withPageName("Bind_Account_Page");
		nameEvent.withElementId("640001");
		nameEvent.withElementName("Name输入");
		nameEvent.attachFocusListener(mName);

		TextInputEvent ktpNoEvent = new TextInputEvent();
		ktpNoEvent.withPageId("640");
		ktpNoEvent.withPageName("Bind_Account_Page");
		ktpNoEvent.withElementId("640002");
		ktpNoEvent.withElementName("KTP No.输入");
		ktpNoEvent.attachFocusListener(mKTPID);

		TextInputEvent otpEvent = new TextInputEvent();
		otpEvent.withPageId("640");
		otpEvent.withPageName("Bind_Account_Page");
		otpEvent.withElementId("640004");
		otpEvent.withElementName("OTP输入");
		otpEvent.attachFocusListener(mOTP);

	}

	@Override
	public void setupListeners() {

		// Shows the logged-in user's phone number, formatted, in mPhoneNo; the user does not type
		// it.
		UserInfo userInfo = AppUtils.getUserInfoService().getUserInfo();
		if (userInfo != null) {
			phoneNumber = userInfo.getPhoneNumber();
			mPhoneNo.setText(app.init.tracking.AppUtils.getFormattedString(R.string.finance_phone_per, phoneNumber));
		}

		ConfigManager.getInstance().loadConfig(new BindingAccountCallback(this));
		// Starts the resend countdown; only a debug environment fills the OTP field with a returned
		// code, as the OTP verification page does. The loading dialog shown by the OTP button is
		// closed here on success.
		otpResultCallback = new VersionObserver<OTPResultBean>() {
			@Override
			public void onVersionChanged(OTPResultBean data) {
				AppUtils.dismissLoadingDialog();
				if (AppEnv.isDebugEnv() && !TextUtils.isEmpty(data.getVerifyCode())) {
					mOTP.setText(data.getVerifyCode());
				}
				mOTPInputLayout.setError(null);
				mOTPButton.startCountdown();
			}
		};

		// Every error path first closes the loading dialog. errorInfo.first is the server code and
		// errorInfo.second is the message shown.
		bindingCallback = new VersionObserver<Pair<String, String>>() {
			@Override
			public void onVersionChanged(Pair<String, String> errorInfo) {

				AppUtils.dismissLoadingDialog();
				// A 208 code points at the name: its message goes on the name field and the KTP
				// field gets an empty error. The 209 branch does the reverse.
				if("208".equalsIgnoreCase(AppUtils.getFirstThreeChars(errorInfo.first))){
					mNameInputLayout.setError(errorInfo.second);
					mKTPInputLayout.setError("");
				}else if("2097".equalsIgnoreCase(errorInfo.first)){
					RequestAuthDialog dialog = RequestAuthDialog.newInstance(context.getString(R.string.finance_open_account_request_auth_tip), true);
					dialog.listener = new AuthDialogListener(BindingAccountViewHolder.this);
					// The cast requires context to be an AppCompatActivity; the dialog's listener
					// receives this holder.
					dialog.showDialogSafely(((AppCompatActivity)context).getSupportFragmentManager());

				}else if("209".equalsIgnoreCase(AppUtils.getFirstThreeChars(errorInfo.first))){
					mKTPInputLayout.setError(errorInfo.second);
					mNameInputLayout.setError("");
				}else if("203".equalsIgnoreCase(AppUtils.getFirstThreeChars(errorInfo.first))){
					// A 203 code marks only the OTP field and leaves the name and KTP errors as
					// they are; any other code is shown as a toast of the message.
					mOTPInputLayout.setError(errorInfo.second);
				} else {
					ToastUtils.show(errorInfo.second);
				}

			}
		};

		confirmInfoCallback = new VersionObserver<ConfirmInfoRequestBean>() {
			@Override
			public void onVersionChanged(ConfirmInfoRequestBean data) {
				// Sends the request bean that passed the check on to the binding endpoint.
				sendBinding(presenter, data);
			}
		};

		ktpStatusCallback = new VersionObserver<KtpStatus>() {
			@Override
			public void onVersionChanged(KtpStatus ktpStatus) {
				// A null status hides the tip, just as an existing account does; only a non-null
				// status other than 1, such as 0, shows it.
				if(ktpStatus != null && !ktpStatus.isExist()){
					openTipTxt.setVisibility(View.VISIBLE);
				}else {
					openTipTxt.setVisibility(View.GONE);
				}
			}
		};

	}

	/**
	 * Enables set-PIN only when the trimmed name, KTP number and OTP are all non-empty and the
	 * name contains no digit. For example, an OTP of " " trims to empty and keeps the button
	 * disabled. KTP length is not checked here.
	 */
	public static void refreshSubmitState(BindingAccountViewHolder viewHolder) {

		String otp = viewHolder.mOTP.getText().toString().trim();
		String ktp = viewHolder.mKTPID.getText().toString().trim();
		String name = viewHolder.mName.getText().toString().trim();

		boolean isEmpty = TextUtils.isEmpty(name) || TextUtils.isEmpty(ktp) || TextUtils.isEmpty(otp);
		boolean nameHasDigit = Pattern.compile("[0-9]+").matcher(name).find();
		viewHolder.mSetPin.setEnabled(!isEmpty && !nameHasDigit);
	}

	/**
	 * Builds the request from the fields and goes straight to sendBinding, without the check
	 * request that the set-PIN click sends first.
	 */
	public static void submitBinding(BindingAccountViewHolder viewHolder) {

		BindingViewModel presenter = viewHolder.presenter;
		String name = CommonUtils.getInputText(viewHolder.mName);
		String ktp = CommonUtils.getInputText(viewHolder.mKTPID);
		String phone = viewHolder.phoneNumber;
		String opt = CommonUtils.getInputText(viewHolder.mOTP);
		ConfirmInfoRequestBean requestBean = new ConfirmInfoRequestBean();
		requestBean.setFullName(name);
		requestBean.setKtpId(ktp);
		requestBean.setPhoneNumber(phone);
		requestBean.setOtpCode(opt);
		sendBinding(presenter, requestBean);
	}

	private static void sendBinding(BindingViewModel presenter, ConfirmInfoRequestBean requestBean) {
		String body = null;
		// The bean is stored on the view model before the request goes out; SetPinCallback
		// receives the same view model.
		presenter.confirmInfo = requestBean;
		SetPinCallback callback = new SetPinCallback(presenter);
		RequestBuilder request = HttpClient.request("app/private/binding/account");
		// With four keys always put here, a body is built every time. HashMap iteration has no
		// fixed order, so JSON key order can vary. For example, an empty OTP gives a body with
		// only fullName, ktpId and phoneNumber.
		HashMap<String, String> params = new HashMap<>();
		params.put("fullName", requestBean.getFullName());
		params.put("ktpId", requestBean.getKtpId());
		params.put("phoneNumber", requestBean.getPhoneNumber());
		params.put("otpCode", requestBean.getOtpCode());
		if (!params.isEmpty()) {
			// empty values are left out of the JSON body
			JSONObject json = new JSONObject();
			try {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (TextUtils.isEmpty(entry.getValue())) {
						continue;
					}
					json.put(entry.getKey(), entry.getValue());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			body = json.toString();
		}
		request.body(body);
		request.enqueue(callback);
	}

	private void unobserveData() {
		// Registers all four observers against lifecycleOwner. LiveData then delivers to them only
		// while that owner is at least started, and drops them when it is destroyed.
		presenter.getOtpLiveData().observe(lifecycleOwner, otpResultCallback);
		presenter.getOtpErrorLiveData().observe(lifecycleOwner, bindingCallback);
		presenter.getConfirmInfoLiveData().observe(lifecycleOwner, confirmInfoCallback);
		presenter.getKtpStatusLiveData().observe(lifecycleOwner, ktpStatusCallback);
	}

	@OnClick
	public void onClick(View view) {
		// Shows a loading dialog, which otpResultCallback or bindingCallback closes, and requests
		// an OTP for phoneNumber, which may be null.
		if (view.getId() == R.id.binding_account_otp_btn_id) {
			ClickEventBuilder otpEvent = new ClickEventBuilder();
			otpEvent.withElementName("Get OTP按钮");
			otpEvent.withElementId("640003");
			otpEvent.track2();
			AppUtils.showLoadingDialog();
			presenter.requestOtp(phoneNumber);
		} else if (view.getId() == R.id.deposit_binding_account_setpin_id) {
			ClickEventBuilder setPinEvent = new ClickEventBuilder();
			setPinEvent.withElementName("Confirm and Set PIN 按钮");
			setPinEvent.withElementId("640005");
			setPinEvent.track2();
			AppUtils.showLoadingDialog();
			String name = CommonUtils.getInputText(mName);
			String ktp = CommonUtils.getInputText(mKTPID);
			String phone = phoneNumber;
			String opt = CommonUtils.getInputText(mOTP);
			String body = null;
			ConfirmInfoRequestBean requestBean = new ConfirmInfoRequestBean();
			requestBean.setFullName(name);
			requestBean.setKtpId(ktp);
			requestBean.setPhoneNumber(phone);
			requestBean.setOtpCode(opt);
			// Step one: the check request. A successful check leads through confirmInfoCallback to
			// sendBinding with the checked request.
			ConfirmInfoCallback callback = new ConfirmInfoCallback(presenter, requestBean);
			RequestBuilder request = HttpClient.request("app/private/check/binding/info");
			// newHashMap takes key and value pairs; adding phone and OTP afterwards gives the same
			// four keys the binding request uses.
			HashMap<String, String> params = CommonUtils.newHashMap("fullName", name, "ktpId", ktp);
			params.put("phoneNumber", phone);
			params.put("otpCode", opt);
			if (!params.isEmpty()) {
				// empty values are left out of the JSON body
				JSONObject json = new JSONObject();
				try {
					for (Map.Entry<String, String> entry : params.entrySet()) {
						if (TextUtils.isEmpty(entry.getValue())) {
							continue;
						}
						json.put(entry.getKey(), entry.getValue());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				body = json.toString();
			}
			request.body(body);
			request.enqueue(callback);
		}
	}


	public void showBindingVoucher(CommonConfig config) {

		// Without a marketing entry, the voucher title and image are left as they are.
		if (config.getBindingCifMarketing() == null) {
			return;
		}

		mBindingVoucherView.setText(config.getBindingCifMarketing().getTitle());
		// Loads the marketing image and falls back to the default finance image if loading fails.
		ImageLoader.with(context)
				.url(config.getBindingCifMarketing().getImg())
				.error(R.drawable.finance_image_default)
				.into(mBindingVoucherImageView);
	}
}
