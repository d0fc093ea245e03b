/*
 * Static helpers shared across the app: input checks, money, percent and date formatting, masking
 * of account and ID numbers, a single loading dialog, screen and image-file utilities, request
 * headers and cookie strings, a sorted sign string with MD5, and navigation through ARouter,
 * including what follows a successful login. State lives in public static fields. extraHeaders and
 * commonParams feed both buildHeaders and buildQueryParams, and updateUserParams maintains
 * commonParams. The loading dialog and two router services are held through weak references.
 * AppConfig.currentEnv selects the hosts used for the headers and for deciding which web pages
 * receive cookies. onLoginSuccess stores the last phone and the gesture state, which
 * isGestureLockEnabled later reads.
 */
package app.bank.common.net;

import app.toast.ToastUtils;
import core.util.AppContext;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.TextView;


import com.melsaria.common.base.activity.ActivityManager;
import com.melsaria.common.base.activity.BaseActivity;
import com.melsaria.http.model.HttpHeaders;
import com.melsaria.http.model.HttpRequestParams;
import com.melsaria.http.request.BaseBodyRequest;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.common.R;
import com.evdetec.common.bean.ImageUploadBean;
import com.evdetec.finance.export.interfaces.IAccountMigrationService;
import com.evdetec.finance.export.interfaces.IBindingAccountService;
import com.evdetec.finance.export.interfaces.IOpenAccountService;
import com.evdetec.finance.export.interfaces.IOpenDepositService;
import com.evdetec.finance.openaccount.bean.StatusResultBean;
import com.evdetec.login.export.entity.LoginConfig;
import com.evdetec.login.export.entity.UserInfo;
import com.evdetec.login.export.event.LoginCancelEvent;
import com.evdetec.login.export.event.LoginSuccessEvent;
import com.evdetec.login.export.interfaces.ILoginService;
import com.evdetec.login.export.interfaces.IUserInfoService;

import app.net.host.HostConfig;
import app.format.Formatter;
import app.format.NumberFormatter;
import app.device.DeviceId;
import app.model.BaseModel;
import app.ui.toolbar.AppEnv;
import app.route.RouteCallbackWrapper;
import app.storage.MmkvStore;
import app.locale.LocaleManager;
import app.login.session2.SessionManager;
import app.login.dialog2.LogoutDialogListener;
import app.rx.bind.RxBus;
import app.http.HttpClient;
import app.http.callback.ResponseCallback;
import lib.http.request.UploadRequest;
import app.config.AppConfig;
import app.widget.dialog.SimpleDialog;

import app.log.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, and the mutable state sits in public static fields. Any caller can
 * therefore change what the header and cookie builders produce for every later request.
 */
public class AppUtils {
    public static HostConfig appConfigHolder;
    /**
     * Extra name/value pairs. buildHeaders puts them over its default headers, and
     * buildQueryParams appends them as name=value strings with the key accessToken written as
     * webToken. Null means nothing extra is added.
     */
    public static Map<String, String> extraHeaders;
    /**
     * User-scoped entries (uid and loginStatus) kept by updateUserParams and appended by
     * buildQueryParams. It stays null until the first updateUserParams call creates it.
     */
    public static Map<String, String> commonParams;
    /**
     * Holds only a weak reference to the loading dialog. showLoadingDialogWithListener replaces
     * it, and dismissLoadingDialog clears it and sets it to null.
     */
    public static WeakReference<ProgressDialog> mProgressDialog;
    /**
     * Created lazily by getCommonHelper. The money and number formatters cast it to
     * NumberFormatter, so assigning any other Formatter here makes those casts throw
     * ClassCastException.
     */
    public static Formatter commonHelper;
    /**
     * Cache for getCachedScreenWidth; zero or less means the width has not been measured yet.
     */
    public static int screenWidth = 0;
    public static String cachedString;
    public static Handler mainHandler;
    /** The sign key, read from NativeSignKey once and cached by SignInterceptor. */
    public static String pendingKey;

    /**
     * Returns the text with leading and trailing whitespace removed. A null view or null text
     * gives an empty string, so callers can test the result with isEmpty and need no null check.
     */
    public static String getTrimmedText(TextView textView) {
        return textView != null && textView.getText() != null ? textView.getText().toString().trim() : "";
    }

    /**
     * The local part must start with a letter or digit and may then hold dots, hyphens and
     * underscores. The domain needs at least one dot, and each label may hold only letters and
     * digits. So a local part a.b-c with domain d.e matches, while a hyphen in the domain or a
     * plus sign in the local part fails.
     */
    public static boolean isValidEmail(String strEmail) {
        return !TextUtils.isEmpty(strEmail) && strEmail.matches("^[0-9A-Za-z][.\\-_0-9A-Za-z]*@[0-9A-Za-z]+(?:\\.[0-9A-Za-z]+)+$");
    }

    /**
     * Returns false when there is no active network, or when it is neither connected nor
     * connecting. Every branch of the switch sets state to a value from 2 to 6, never 1. An active
     * network that is connected or connecting therefore gives true, whatever its type or subtype.
     */
    public static boolean isNetworkConnected(Context con) {
        ConnectivityManager conMgr = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            int state = 0;
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            state = 2;
                            break;

                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            state = 3;
                            break;

                        case TelephonyManager.NETWORK_TYPE_LTE:
                            state = 4;
                            break;
                        default:
                            state = 6;
                            break;
                    }
                    break;

                case ConnectivityManager.TYPE_WIFI:
                    state = 5;
                    break;

                default:
                    state = 6;
                    break;
            }
            return state != 1;
        } else {
            return false;
        }
    }

    /**
     * Each lookahead requires one class: an uppercase letter, a lowercase letter, a digit, and a
     * character that is not a letter or digit (underscore counts through [\W_]). The total length
     * must be 8 to 16. Abcdef1! passes, and abcdef1! fails because it has no uppercase letter.
     */
    public static boolean isStrongPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        } else {
            return password.matches("^(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[\\W_]).{8,16}$");
        }
    }

    public static StatusResultBean buildStatusResult(int status, String msg) {
        StatusResultBean bean = new StatusResultBean();
        bean.setStatus(status);
        bean.setMsg(msg);
        return bean;
    }

    /**
     * [\W_] matches anything other than an ASCII letter or digit, so spaces, underscores and
     * accented letters all count. Null or empty input gives false.
     */
    public static boolean containsSpecialChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches(".*[\\W_]+.*");
        }
    }

    /**
     * Null or empty input gives false. Otherwise the result is true when at least one ASCII digit
     * 0–9 appears anywhere.
     */
    public static boolean containsNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches(".*[\\d]+.*");
        }
    }

    /**
     * Only ASCII A–Z counts; accented capitals do not. Null or empty input gives false.
     */
    public static boolean containsUppercase(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches(".*[A-Z]+.*");
        }
    }

    /**
     * Only ASCII a–z counts; accented small letters do not. Null or empty input gives false.
     */
    public static boolean containsLowercase(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches(".*[a-z]+.*");
        }
    }

    /**
     * Runs the same test as containsNumeric but without the empty check. An empty string gives
     * false from the matcher, and null is handed straight to Pattern.matcher.
     */
    public static boolean containsDigit(String str) {
        return Pattern.compile(".*\\d+.*").matcher(str).matches();
    }

    /**
     * An OTP code is accepted as exactly six digits; null or empty is not valid.
     */
    public static boolean isValidOtpCode(String code) {
        return !TextUtils.isEmpty(code) && code.matches("^[0-9]{6}$");
    }

    /**
     * Length is taken without trimming, so four spaces count as four characters.
     */
    public static boolean isAtLeastFourChars(String str) {
        return !TextUtils.isEmpty(str) && str.length() >= 4;
    }

    /**
     * Reads AppConfig.apiHosts keyed by AppConfig.currentEnv, so changing currentEnv switches the
     * host for every later call. buildHeaders reads the same map directly when it builds the
     * Origin header.
     */
    public static String getApiHost() {
        if (appConfigHolder == null) {
            appConfigHolder = new HostConfig();
        }

        return AppConfig.apiHosts.get(AppConfig.currentEnv);
    }

    /**
     * Performs the same lookup as getApiHost, but in AppConfig.webHosts. isWebHostUrl compares
     * link hosts against this value, so syncWebCookies depends on it.
     */
    public static String getWebHost() {
        if (appConfigHolder == null) {
            appConfigHolder = new HostConfig();
        }

        return AppConfig.webHosts.get(AppConfig.currentEnv);
    }

    /**
     * Takes the first character of the first word and of the last space-separated word, then
     * upper-cases them: "alpha beta gamma" gives AG and "alpha" gives A. Null or empty input gives
     * an empty string. A name made only of spaces trims to an empty word, and its charAt(0)
     * throws; the exception is reported and an empty string is returned.
     */
    public static String getInitials(String fullName) {
        try {
            StringBuilder finalStr = new StringBuilder();

            if(!TextUtils.isEmpty(fullName)){
                String[] names = fullName.trim().split(" ");
                if(names.length <= 1){
                    finalStr.append(names[0].charAt(0));
                }else{
                    finalStr.append(names[0].charAt(0));
                    finalStr.append(names[names.length - 1].charAt(0));
                }
            }

            return finalStr.toString().toUpperCase();
        } catch (Exception e){
            ToastUtils.reportException(e);
        }
        return "";
    }

    /**
     * Prefixes + for zero and positive amounts. Negative amounts already get - from
     * formatMoneyWithFlag, so 5 becomes + followed by the formatted 5, and -5 is left as it is.
     */
    public static String formatSignedMoneyWithFlag(double money, boolean flag) {
        return money >= 0 ? String.format("+%s", formatMoneyWithFlag(money, flag)) : formatMoneyWithFlag(money, flag);
    }

    public static String formatSignedMoney(double money) {
        return formatSignedMoneyWithFlag(money, true);
    }

    public static String formatMoney(double money) {
        return formatMoneyWithFlag(money, true);
    }

    /**
     * Scales the absolute value into a band that grows by a factor of 1000 each step: plain below
     * 1000, then thousand, million, billion, and trillion for anything larger. For example,
     * 1,500,000 falls in [1E06, 1E09), is divided down to 1.5, is formatted with three decimals
     * and gets the million resource. The sign is split off first so the bands apply to negative
     * amounts too.
     */
    public static String formatAbbreviatedMoney(double money) {
        NumberFormatter formatter = (NumberFormatter) getCommonHelper();
        boolean negative = money < 0;
        double abs = Math.abs(money);
        int unitRes;
        if (abs < 1000) {
            unitRes = R.string.common_money;
        } else if (abs < 1E06) {
            abs /= 1000;
            unitRes = R.string.common_money_thousand;
        } else if (abs < 1E09) {
            abs /= 1E06;
            unitRes = R.string.common_money_million;
        } else if (abs < 1E12) {
            abs /= 1E09;
            unitRes = R.string.common_money_billion;
        } else {
            abs /= 1E12;
            unitRes = R.string.common_money_trillion;
        }
        String number = formatter.formatWithPattern(LocaleManager.getInstance().locale, abs, false, "#,##0.000");
        // 去掉小数部分末尾的0以及多余的小数点
        String result = formatter.repeatString(number.indexOf(".") > 0 ? number.replaceAll("0+?$", "").replaceAll("[.]$", "") : number, unitRes);
        return negative ? "-" + result : result;
    }

    /**
     * Formats the absolute value and adds '-' afterwards, so the minus sign goes in front of the
     * whole text that repeatString builds. The flag is passed unchanged to
     * NumberFormatter.formatNumber, with true as the third argument.
     */
    public static String formatMoneyWithFlag(double money, boolean flag) {
        NumberFormatter formatter = (NumberFormatter) getCommonHelper();
        boolean negative = money < 0;
        String result = formatter.repeatString(formatter.formatNumber(Math.abs(money), flag, true), R.string.common_money);
        return negative ? String.format("-%s", result) : result;
    }

    /**
     * Same as formatMoneyWithFlag with flag true, except that the third argument to formatNumber
     * is false instead of true.
     */
    public static String formatMoneyFull(double money) {
        NumberFormatter formatter = (NumberFormatter) getCommonHelper();
        boolean negative = money < 0;
        String result = formatter.repeatString(formatter.formatNumber(Math.abs(money), true, false), R.string.common_money);
        return negative ? String.format("-%s", result) : result;
    }

    /**
     * Unlike the money formatters, passes the signed value directly to formatNumber, with true as
     * the third argument.
     */
    public static String formatNumber(double money, boolean decimalHafl) {
        return ((NumberFormatter) getCommonHelper()).formatNumber(money, decimalHafl, true);
    }

    public static String formatPercent(double percent) {
        return formatPercentWithFlag(percent, false);
    }

    /**
     * There are three cases. Non-negative with converted false gives 12.5%. Non-negative with
     * converted true gives +12.5%. A negative value gives -3% whatever converted is, because the
     * minus comes from formatPlainNumber.
     */
    public static String formatPercentWithFlag(double percent, boolean converted) {
        return percent >= 0 && !converted ? String.format("%s%%", formatPlainNumber(percent)) : String.format("%s%%", percent >= 0 ? String.format("+%s", formatPlainNumber(percent)) : formatPlainNumber(percent));
    }

    /**
     * Formats without grouping and with up to eleven decimals, dropping trailing zeros. English
     * symbols make the decimal mark always '.', whatever the app locale: 1234.5 gives 1234.5 and
     * 1234567.0 gives 1234567. Any exception falls back to String.valueOf, which can produce
     * exponent notation such as 1.0E7.
     */
    public static String formatPlainNumber(double number) {
        Locale locale = LocaleManager.getInstance().locale;
        String pattern = "###################.###########";

        String result;
        try {
            // The locale is used only to obtain a NumberFormat instance. Its pattern and symbols
            // are then replaced, so a DecimalFormat instance gives the same output in every
            // locale.
            NumberFormat formatter = NumberFormat.getInstance(locale);
            if (formatter instanceof DecimalFormat) {
                ((DecimalFormat) formatter).applyPattern(pattern);
                ((DecimalFormat) formatter).setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                result = formatter.format(number);
            } else {
                DecimalFormat formatter2 = new DecimalFormat(pattern);
                formatter2.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                result = formatter2.format(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = String.valueOf(number);
        }
        return result;
    }

    public static String formatDate(long date) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. It
        // uses the device's default locale and time zone, so month names and the day boundary
        // follow the device settings.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
        return sdf.format(new Date(date));
    }

    public static String formatDateTime(long date) {
        // Same as formatDate but adds 24-hour time with seconds, again in the default locale and
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy HH:mm:ss");
        return sdf.format(new Date(date));
    }

    /**
     * Keeps only the last four characters, so 1234567890 gives ****7890. Four characters or fewer
     * give **** alone, and null or empty input gives null.
     */
    public static String maskAccountNumber(String accountNumber) {
        if (TextUtils.isEmpty(accountNumber)) {
            return null;
        }
        if (accountNumber.length() > 4) {
            return String.format("****%s", accountNumber.substring(accountNumber.length() - 4));
        } else {
            return "****";
        }
    }

    /**
     * With isRetain, shows the first and last four characters around two masked groups:
     * 1234567812345678 gives 1234 **** **** 5678. Without it, the result is **** 5678. Null or
     * empty input gives null. The text needs at least four characters for substring to succeed.
     */
    public static String maskCardNumber(boolean isRetain, String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return null;
        } else {
            if (isRetain) {
                return cardNumber.substring(0, 4) + " **** **** " + cardNumber.substring(cardNumber.length() - 4);
            } else {
                return String.format("**** %s", cardNumber.substring(cardNumber.length() - 4));
            }
        }
    }

    /**
     * Uses the application context to get the clipboard service and the package name as the clip
     * label. Any failure is printed and swallowed, so callers get no signal that the copy failed.
     */
    public static void copyToClipboard(Context context, String text) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(context.getPackageName(), text));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Both values are written by onLoginSuccess. A stored last login phone must exist, and the
     * saved gesture state must equal 1.
     */
    public static boolean isGestureLockEnabled() {
        if (!TextUtils.isEmpty(MmkvStore.getString("last_login_phone", "")) && 1 == MmkvStore.getInt("userinfo_gesture_state", 0)) {
            return true;
        }
        return false;
    }

    /**
     * Hyphens are removed before the test, so 123-4567-890 is checked as 1234567890. The result
     * must be 8 to 13 digits with no leading zero. The replace call needs a non-null argument.
     */
    public static boolean isValidAccountNumber(String accountNumber) {
        accountNumber = accountNumber.replace("-", "");
        return !TextUtils.isEmpty(accountNumber) && accountNumber.matches("^[1-9][0-9]{7,12}$");
    }

    /**
     * Both calendars use the default time zone, so the same two instants can fall on one day on
     * one device and on different days on another.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calen1 = Calendar.getInstance();
        calen1.setTimeInMillis(timestamp1);
        Calendar calen2 = Calendar.getInstance();
        calen2.setTimeInMillis(timestamp2);
        return calen1.get(Calendar.YEAR) == calen2.get(Calendar.YEAR) &&
                calen1.get(Calendar.MONTH) == calen2.get(Calendar.MONTH) &&
                calen1.get(Calendar.DAY_OF_MONTH) == calen2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Does nothing for a null view, a view without a context, or a missing input service.
     * HIDE_NOT_ALWAYS leaves the keyboard up when the user explicitly opened it.
     */
    public static void hideKeyboard(View v) {
        if (v == null) return;
        if (v.getContext() == null) return;
        InputMethodManager methodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showLoadingDialog() {
        showLoadingDialogWithListener(true, null);
    }

    /**
     * Dismisses any earlier dialog first, so only one dialog is tracked at a time. Nothing is
     * shown when there is no top activity. With cancel false, the back key does not close the
     * dialog, and touches outside never do.
     */
    public static void showLoadingDialogWithListener(boolean cancel, final DialogInterface.OnCancelListener listener) {
        dismissLoadingDialog();
        Activity currentActivity = ActivityManager.getInstance().getTopActivity();
        ProgressDialog dialog = null;
        if (currentActivity != null) {
            // The dialog belongs to the top activity's window, uses the transparent dialog style,
            // and has no progress drawables.
            ProgressDialog progressDialog = new ProgressDialog(currentActivity, R.style.TransparentDialog);
            progressDialog.setProgressDrawable(null);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setIndeterminateDrawable(null);
            progressDialog.setIndeterminate(false);
            mProgressDialog = new WeakReference<ProgressDialog>(progressDialog);

            dialog = mProgressDialog.get();
        }
        if (dialog == null) {
            return;
        }

        dialog.setOnCancelListener(listener);
        dialog.setCancelable(cancel);
        dialog.show();
        // setContentView must come after show. A ProgressDialog builds its own layout in onCreate
        // on the first show, and the custom loading layout set afterwards replaces it.
        dialog.setContentView(R.layout.common_progress_loading_layout);
    }

    /**
     * Does nothing when no dialog is tracked or the dialog has been collected. The cancel listener
     * is detached first, so the caller's listener gets no further callbacks from this dialog. The
     * weak reference is then cleared and set to null.
     */
    public static void dismissLoadingDialog() {
        ProgressDialog dialog = mProgressDialog != null ? mProgressDialog.get() : null;
        if (dialog != null) {
            dialog.setOnCancelListener(null);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.clear();
            mProgressDialog = null;
        }
    }

    /**
     * Sets only a confirm button text. cancelable and canceledOnTouchOutside are false, and the
     * confirm button runs a LogoutDialogListener.
     */
    public static void showLogoutDialog(Context context, String message) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.message = message;
        dialog.confirmText = app.init.tracking.AppUtils.getString2(com.evdetec.login.R.string.common_confirm);
        dialog.messageGravity = 3;
        dialog.buttonGravity = 5;
        dialog.cancelable = false;
        dialog.canceledOnTouchOutside = false;
        dialog.confirmListener = new LogoutDialogListener();
        dialog.build().show();
    }

    /**
     * getRealSize returns the full display size, including system bars. The DisplayMetrics
     * fallback, used when there is no WindowManager, can exclude them, so the two paths can give
     * different numbers.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return AppContext.getApplication().getResources().getDisplayMetrics().widthPixels;
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            return size.x;
        }
    }

    /**
     * Height counterpart of getScreenWidth, with the same fallback and the same possible
     * difference between the two paths.
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return AppContext.getApplication().getResources().getDisplayMetrics().heightPixels;
        } else {
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            return size.y;
        }
    }

    /**
     * 获取当前手机的android系统版本号
     */
    public static String getOsVersion() {
        String s = android.os.Build.VERSION.RELEASE;  //版本号，例如：6.0
        // An empty release string is replaced by the placeholder os_info, so the header and cookie
        // values built from it are never empty.
        if(TextUtils.isEmpty(s)){
            s = "os_info";
        }
        return s;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel(){
        String model = android.os.Build.MODEL;    //手机型号
        // An empty model string is replaced by the placeholder model, for the same reason as in
        // getOsVersion.
        if(TextUtils.isEmpty(model)){
            model = "model";
        }
        return model;
    }

    /**
     * Keeps commonParams in step with the session. A uid of zero or less removes the uid entry,
     * and an empty loginStatus removes that entry, so after logout neither reaches
     * buildQueryParams. The map is created on first use.
     */
    public static void updateUserParams(long uid, String loginStatus) {
        if (commonParams == null) {
            commonParams = new HashMap<>();
        }

        if (uid <= 0) {
            commonParams.remove("uid");
        } else {
            commonParams.put("uid", String.valueOf(uid));
        }

        if (TextUtils.isEmpty(loginStatus)) {
            commonParams.remove("loginStatus");
        } else {
            commonParams.put("loginStatus", loginStatus);
        }
    }

    /**
     * Builds name=value strings: eight fixed device and app entries, then every commonParams
     * entry, then every extraHeaders entry with accessToken renamed to webToken. Nothing is
     * deduplicated, so a key in both maps appears twice. HashMap iteration order is unspecified,
     * so the entries after the fixed ones come in no set order. The strings have the form
     * syncWebCookies passes to setCookie.
     */
    public static List<String> buildQueryParams() {
        List<String> cookieValue = new ArrayList<>();
        cookieValue.add("deviceId=" + DeviceId.getDeviceId(AppContext.context));
        cookieValue.add("app-version=" + getVersionCode(AppContext.context));
        cookieValue.add("appVersionName=" + getVersionName(AppContext.context));
        cookieValue.add("device-type=android");
        cookieValue.add("deviceMode=" + AppUtils.getDeviceModel());
        cookieValue.add("osVersion=" + AppUtils.getOsVersion());
        cookieValue.add("languageId=" + LocaleManager.getInstance().getLanguage());
        cookieValue.add("source-channel=" + "1");

        if (commonParams != null) {
            Set<Map.Entry<String, String>> entries = commonParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                cookieValue.add(entry.getKey() + "=" + entry.getValue());
            }
        }

        if (extraHeaders != null) {
            Set<String> keys = extraHeaders.keySet();
            for (String key : keys) {
                if ("accessToken".equals(key)) {
                    cookieValue.add("webToken=" + extraHeaders.get(key));
                } else {
                    cookieValue.add(key + "=" + extraHeaders.get(key));
                }
            }
        }

        return cookieValue;
    }

    /**
     * Fills the library's header map with device, version, language and channel values plus an
     * Origin header. Unlike buildQueryParams, it adds neither commonParams nor the version name.
     * Origin is the current API host with a trailing /app/ cut off, so a host ending in /app/
     * keeps only the part before it. extraHeaders are put last, so a key they share with a default
     * replaces the default value.
     */
    public static HttpHeaders buildHeaders() {
        HttpHeaders headers = new HttpHeaders();
        Map<String, String> headersMap = headers.getHeadersMap();
        Map<String, String> map = headersMap;
        if(map == null){
            map = new HashMap<>();
        }

        map.put("deviceId", DeviceId.getDeviceId(AppContext.context));
        map.put("app-version", String.valueOf(getVersionCode(AppContext.context)));
        map.put("device-type", "android");
        map.put("deviceMode", AppUtils.getDeviceModel());
        map.put("osVersion", AppUtils.getOsVersion());
        map.put("languageId", LocaleManager.getInstance().getLanguage());
        String origin = AppConfig.apiHosts.get(AppConfig.currentEnv);
        if (!TextUtils.isEmpty(origin) && origin.endsWith("/app/")) {
            origin = origin.substring(0, origin.lastIndexOf("/app/"));
        }
        map.put("Origin", origin);
        map.put("source-channel", "1");

        if (extraHeaders != null) {
            headersMap.putAll(extraHeaders);
        }
        return headers;
    }

    /**
     * Writes output into the images/press directory under getOrCreateSubDir. The predicate limit
     * of 204800 bytes is 200 × 1024. A missing file counts as size 0, and a failure while reading
     * the size means the file is not compressed. Any exception from the compressor is printed and
     * reported, and the method then returns null. Sizes before and after are logged only in the
     * debug environment.
     */
    public static File compressImageFile(Context context, String sourcePath) {
        try {
            File outputDir = getOrCreateSubDir(context, "press");
            top.zibin.luban.Luban.Builder compressor = new top.zibin.luban.Luban.Builder(context);
            compressor.mTargetDir = outputDir.getAbsolutePath();
            // 只压缩大于200KB的图片
            compressor.mCompressionPredicate = path -> {
                long fileSize = 0;
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        fileSize = file.length();
                    }
                    if (AppEnv.isDebugEnv()) {
                        AppLog.logWarningTagged("ImagePressUtil", "Before file size:" + fileSize + ", path:" + path);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return false;
                }
                return fileSize > 204800L;
            };

            File imageF = compressor.get(sourcePath);

            if (AppEnv.isDebugEnv()) {
                AppLog.logWarningTagged("ImagePressUtil", "After file size:" + imageF.length() + ", path:" + imageF.getAbsolutePath());
            }
            return imageF;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.reportException(e);
        }
        return null;
    }

    /**
     * 获取 images 目录下的子目录，不存在时创建
     */
    public static File getOrCreateSubDir(Context context, String subDir) {
        // Prefers the app-specific external images directory. When that is unavailable, or still
        // not writable after mkdirs, it falls back to images under the internal files directory.
        // The subdirectory is then created under whichever parent was chosen.
        File parentDir = context.getExternalFilesDir("images");

        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }
        if (parentDir == null || !parentDir.canWrite()) {
            parentDir = new File(context.getFilesDir(), "images");
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
        }

        File imageRootDir = new File(parentDir, subDir);
        if (!imageRootDir.exists()) {
            imageRootDir.mkdirs();
        }
        return imageRootDir;
    }

    /**
     * Returns the parent of the chosen images directory, which is the external or internal files
     * root. Unlike getOrCreateSubDir, it creates nothing. The internal fallback counts only if its
     * images directory already exists and is writable; otherwise the result is null.
     */
    public static File getImageRootDir(Context context) {
        File parentDir = context.getExternalFilesDir("images");
        if (parentDir != null && parentDir.canWrite()) {
            return parentDir.getParentFile();
        }

        if (parentDir == null || !parentDir.canWrite()) {
            parentDir = new File(context.getFilesDir(), "images");
        }

        if (parentDir.canWrite()) {
            return parentDir.getParentFile();
        }
        return null;
    }

    /**
     * 保存图片到本地
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath) {
        // Creates missing parent directories and the file, then writes the bitmap as JPEG at
        // quality 100, replacing any earlier contents. Returns true once the stream is flushed and
        // false on any exception. The stream is closed in finally on both paths.
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            if (!file.getParentFile().exists()) {
                boolean isSuccess = file.getParentFile().mkdirs();
                Log.i("FileUtil", "mkdirs:" + isSuccess);
            }
        }

        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }

        return false;
    }

    @SuppressWarnings({"deprecation"})
    public static int getCachedScreenWidth(Context mContext) {
        // Measured once from the default display and kept in screenWidth. Later calls return the
        // cached number even after the display size or orientation changes.
        if (screenWidth <= 0) {
            screenWidth = ((WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }
        return screenWidth;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void callJavascript(String javascriptMethod, WebView mXWalkView) {
        // The method name is wrapped as javascript:name() and called with no arguments. The result
        // callback is null, so any return value is dropped. evaluateJavascript must be called on
        // the UI thread.
        String url = "javascript:" + javascriptMethod + "()";
        mXWalkView.evaluateJavascript(url, null);
    }

    public static String getFirstWord(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        // Splits only on the first ASCII space: "alpha beta" gives alpha. Text without a space is
        // returned whole, and a leading space gives an empty string.
        int spaceIndex = content.indexOf(" ");
        if(spaceIndex < 0){
            return content;
        }

        return content.substring(0, spaceIndex);
    }

    public static String getFirstThreeChars(String str) {
        if(TextUtils.isEmpty(str)) {
            return null;
        } else {
            // Requires at least three characters, because substring(0, 3) throws on shorter text.
            // Null or empty input gives null.
            return str.substring(0, 3);
        }
    }

    /**
     * 只显示头3位和尾2位，中间替换为4个*
     */
    public static String maskMiddleDigits(String identNumber) {
        if (TextUtils.isEmpty(identNumber)) {
            return identNumber;
        }

        // Uses find rather than matches, with a greedy middle group. The first three consecutive
        // digits start the match, the last two digits nearest the end finish it, and everything
        // outside the match is dropped: A123456B gives 123****56. There are always exactly four
        // stars, whatever the middle length. Input with fewer than five digits in a fitting order
        // is returned unchanged.
        Pattern pattern = Pattern.compile("(\\d{3})(.*)(\\d{2})");
        Matcher matcher = pattern.matcher(identNumber);
        if (matcher.find()) {
            String identNumber3 = matcher.group(1);
            String identNumberLast = matcher.group(3);

            StringBuilder maskIdentNumberSb = new StringBuilder();
            maskIdentNumberSb.append(identNumber3);

            for (int i = 0; i < 4; i++) {
                maskIdentNumberSb.append("*");
            }
            maskIdentNumberSb.append(identNumberLast);

            return maskIdentNumberSb.toString();
        } else {
            return identNumber;
        }
    }

    public static void ellipsizeLines(TextView mTextView, int lines) {
        // Needs a laid-out TextView, since getLayout is null before layout. Keeps the text up to
        // the end of the given line, drops a trailing newline, and appends '...'. If the dots push
        // the text past the limit, the text is cut three characters before the original end and
        // '...' is added again. The String concatenation drops any spans on the text.
        if (mTextView.getLayout().getLineCount() > lines) {
            int lastLinePos = lines - 1;
            int end = mTextView.getLayout().getLineEnd(lastLinePos);
            CharSequence text = mTextView.getText().subSequence(0, end);
            boolean endWithEnter = text.toString().endsWith("\n");
            if (endWithEnter) {
                // 去掉末尾的换行符再加省略号
                text = text.subSequence(0, text.length() - 1);
            }
            mTextView.setText(text + "...");

            if (mTextView.getLayout().getLineCount() > lines) {
                //如果还超出
                text = mTextView.getText().subSequence(0, end - 3);
                mTextView.setText(text + "...");
            }
        }
    }

    /**
     * Translates the canvas by half the space the TextView has beyond its text, drawable, drawable
     * padding and view padding, so content drawn afterwards is centred as one block. For TOP, a
     * height of 100 with text 20, drawable 24, drawable padding 8 and paddings 4 and 4 gives
     * content 60, and the canvas moves down (100 − 60) / 2 = 20. BOTTOM moves up by the same
     * amount. LEFT and RIGHT shift horizontally, using the width of the whole text measured as one
     * line. Other gravities leave the canvas as is.
     */
    public static void drawDrawableAligned(TextView textView, Canvas canvas, Drawable drawable, int gravity) {
        int drawablePadding = textView.getCompoundDrawablePadding();
        switch (gravity) {
            case Gravity.TOP: {
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                float textHeight = fm.descent - fm.ascent;
                float contentHeight = textHeight + drawable.getIntrinsicHeight() + drawablePadding + textView.getPaddingTop() + textView.getPaddingBottom();
                canvas.translate(0, (textView.getHeight() - contentHeight) / 2);
                break;
            }
            case Gravity.BOTTOM: {
                Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
                float textHeight = fm.descent - fm.ascent;
                float contentHeight = textHeight + drawable.getIntrinsicHeight() + drawablePadding + textView.getPaddingTop() + textView.getPaddingBottom();
                canvas.translate(0, -(textView.getHeight() - contentHeight) / 2);
                break;
            }
            case Gravity.LEFT: {
                String text = textView.getText().toString();
                float textWidth = textView.getPaint().measureText(text);
                float contentWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding + textView.getPaddingLeft() + textView.getPaddingRight();
                canvas.translate((textView.getWidth() - contentWidth) / 2, 0);
                break;
            }
            case Gravity.RIGHT: {
                String text = textView.getText().toString();
                float textWidth = textView.getPaint().measureText(text);
                float contentWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding + textView.getPaddingLeft() + textView.getPaddingRight();
                canvas.translate(-(textView.getWidth() - contentWidth) / 2, 0);
                break;
            }

        }
    }

    public static void setSemiBoldTypeface(TextView textView) {
        // Loads the semi-bold font from assets on every call, creating a new Typeface each time.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Montserrat-SemiBold.ttf"));
    }

    /**
     * Has the shape of InputFilter.filter: null accepts the edit, an empty string rejects inserted
     * text, and other text replaces the source. Typing '.' into an empty field gives 0. (a zero
     * and a dot). With 12.34 in the field, typing a digit after the dot is refused, while typing
     * before the dot is allowed.
     */
    public static CharSequence filterDecimalInput(CharSequence sourceChars, int sourceStart, int sourceEnd, Spanned destChars, int destStart, int destEnd) {
        String text = destChars.toString();

        if (sourceChars.equals(".") && text.length() == 0) {
            return "0.";
        } else if (text.contains(".")) {
            int index = text.indexOf(".");

            // Deleting the single digit before the dot, such as the 5 in 5.25, is replaced by 0,
            // so the field reads 0.25 instead of .25.
            if(TextUtils.isEmpty(sourceChars) && index == 1 && destEnd == 1){
                return "0";
            }

            String substring = text.substring(index);
            // The substring from the dot has length 3 when two decimals exist, as in .25, and
            // destEnd > index means the edit lies after the dot. For a deletion the source is
            // already empty, so returning an empty string still lets the deletion through.
            if (substring.length() == 3 && destEnd > index) {
                return "";
            }
        }

        return null;
    }

    /**
     * Modes 1, 2 and 3 map to the date, minute and second format resources, and any other mode
     * uses the second format. The pattern text comes from a string resource, so it can differ with
     * the app language.
     */
    public static String formatDateByMode(long mTimestamp, int dateFormatMode) {
        int mDateFormat;
        switch (dateFormatMode) {
            case 1:
                mDateFormat = R.string.common_date_format;
                break;
            case 2:
                mDateFormat = R.string.common_date_format_minute;
                break;
            case 3:
                mDateFormat = R.string.common_date_format_second;
                break;
            default:
                mDateFormat = R.string.common_date_format_second;
        }

        return AppUtils.formatDateWithPattern(mTimestamp, app.init.tracking.AppUtils.getString2(mDateFormat));
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw, and the code then falls
     * back to the second-precision format resource. format receives a Long, which the formatter
     * reads as epoch milliseconds. Zero and negative timestamps are formatted like any others
     * here, unlike in formatDateWithPatternZone.
     */
    public static String formatDateWithPattern(long timestamp, String pattern) {
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        }catch (Exception e){
            e.printStackTrace();
            pattern = app.init.tracking.AppUtils.getString2(R.string.common_date_format_second);
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        }
        return sdf.format(Long.valueOf(timestamp));
    }

    public static String formatDateByStyle(long timestamp, int dateFormatStyle){
        return formatDateWithPattern(timestamp, app.init.tracking.AppUtils.getString2(dateFormatStyle));
    }

    public static String formatDateByStyleZone(long timestamp, int dateFormatStyle, TimeZone timeZone){
        return formatDateWithPatternZone(timestamp, app.init.tracking.AppUtils.getString2(dateFormatStyle), timeZone);
    }

    public static String formatDefaultDate(long timestamp){
        return formatDateByStyle(timestamp, R.string.common_date_format_second);
    }

    /**
     * Zero or negative timestamps give --. Otherwise it works like formatDateWithPattern, but in
     * the given time zone, which is also set on the fallback formatter.
     */
    public static String formatDateWithPatternZone(long timestamp, String pattern, TimeZone timeZone) {
        if (timestamp <= 0) {
            return "--";
        }

        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(timeZone);
        }catch (Exception e){
            e.printStackTrace();
            pattern = app.init.tracking.AppUtils.getString2(R.string.common_date_format_second);
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(timeZone);
        }

        return sdf.format(Long.valueOf(timestamp));
    }

    /**
     * Appends list items to result, separated by commas, and null items become empty text. Nested
     * lists recurse into the same builder, and maps are rendered through buildSignString.
     * buildSignString calls this for list-valued parameters.
     */
    public static StringBuilder appendListValues(List li, StringBuilder result) {
        for (int j = 0; j < li.size(); j++) {
            Object liObject = li.get(j);
            if (liObject instanceof List) {
                appendListValues(((List) liObject), result);
                continue;
            } else if (liObject instanceof Map) {
                result.append(buildSignString(((Map) liObject)));
                continue;
            }
            if (liObject == null) {
                liObject = "";
            }
            result.append(liObject);
            if (j < li.size() - 1) {
                result.append(",");
            }
        }
        return result;
    }

    /**
     * Builds canonical text from a parameter map. Keys are sorted in natural String order, so
     * capitals sort before small letters. Each key is written as key:value, the pairs are joined
     * with |, and the last | is removed. Lists become comma-joined values and nested maps are
     * built the same way: {b=[1, 2], a=x, c=null} gives a:x|b:1,2|c:. A null or empty map gives
     * null, so an empty nested map appears as the text null.
     */
    public static String buildSignString(Map<String, Object> paramsMap) {
        if (paramsMap == null || paramsMap.size() < 1) {
            return null;
        }

        ArrayList<String> keys = new ArrayList<>(paramsMap.keySet());
        Collections.sort(keys);
        StringBuilder result = new StringBuilder();
        for (String key : keys) {
            Object parameter = paramsMap.get(key);
            if (parameter instanceof List) {
                List li = ((List) parameter);
                result.append(key).append(":");
                appendListValues(li, result);
                result.append("|");
                continue;
            } else if (parameter instanceof Map) {
                String subString = buildSignString(((Map) parameter));
                result.append(key).append(":");
                result.append(subString).append("|");
                continue;
            }
            result.append(key).append(":");
            if (parameter == null) {
                parameter = "";
            }
            result.append(parameter).append("|");
        }

        String paramString = null;
        //删除最后一个"|"
        if (result.length() > 0) {
            paramString = result.toString().substring(0, result.length() - 1);
        }
        return paramString;
    }

    /**
     * Hashes the UTF-8 bytes of the string. Null or empty input throws IllegalArgumentException
     * instead of being hashed.
     */
    public static String md5(String srcString) {
        if (TextUtils.isEmpty(srcString)) {
            throw new IllegalArgumentException("srcString cannot be null!");
        }

        String resultString = "";
        try {
            byte[] dataBytes = srcString.getBytes("UTF-8");
            resultString = md5Hex(dataBytes);
        } catch (UnsupportedEncodingException e) {

        }
        return resultString;
    }

    /**
     * Returns 32 lowercase hex characters, two for each of the 16 digest bytes. Each signed byte
     * is moved into 0–255 by adding 256 when it is negative, and is padded with a leading 0 when
     * below 16. So byte -1 becomes 255, written ff, and byte 10 becomes 0a. Any failure leaves an
     * empty string.
     */
    public static String md5Hex(byte[] dataBytes) {
        if (dataBytes == null) {
            throw new IllegalArgumentException("bytes cannot be null!");
        }

        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(dataBytes);
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (byte element : digest) {
                int value = element;
                if (value < 0) value += 256;

                if (value < 16) sb.append("0");
                sb.append(Integer.toHexString(value));
            }
            resultString = sb.toString();
        } catch (Exception ex) {

        }
        return resultString;
    }

    /**
     * Returns an empty string when the package is not found.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns -1 when the package is not found. It reads the int versionCode field.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = -1;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Created on first use and reused afterwards. Setting commonHelper to null makes the next call
     * create a new NumberFormatter.
     */
    public static Formatter getCommonHelper() {
        if (commonHelper == null) {
            commonHelper = new NumberFormatter();
        }

        return commonHelper;
    }

    /**
     * True only for text that starts with one of the two app route prefixes. The match is by
     * prefix, so any path or query after it is accepted.
     */
    public static Boolean isAppScheme(String src) {
        return !TextUtils.isEmpty(src) && (src.startsWith("legacy://v.legacy.example") || src.startsWith("bankapp://v.bank.example"));
    }

    /**
     * Empty text becomes a null Uri. navigateToUri passes that on to openWebPage, and with no
     * callback nothing happens.
     */
    public static void openUrl(Context context, String urlStr) {
        navigateToUri(context, !TextUtils.isEmpty(urlStr) ? Uri.parse(urlStr) : null, null, null);
    }

    public static void openUri(Context context, Uri uri) {
        navigateToUri(context, uri, null, null);
    }

    /**
     * Routes through ARouter when the URI is an app route or an http(s) URL and has a non-empty
     * path. Everything else goes to openWebPage, including null and a web URL with no path. When a
     * callback is given, it is wrapped in RouteCallbackWrapper together with the context before
     * navigation.
     */
    public static void navigateToUri(Context context, Uri uri, Bundle bundle, NavigationCallback navigationCallback) {
        boolean handle = false;

        //识别是否为app路由或网络链接
        if (uri != null) {
            String str = uri.toString();
            if (!TextUtils.isEmpty(str)) {
                if (isAppScheme(str) || URLUtil.isNetworkUrl(str)) {
                    if (!TextUtils.isEmpty(uri.getPath())) {
                        handle = true;
                    }
                }
            }
        }

        if (handle) {
            Postcard postcard = ARouter.getInstance().build(uri);
            postcard.with(bundle);
            RouteCallbackWrapper callbackWrapper = null;
            Context currentRequestInvoker = context;
            if (navigationCallback != null) {
                callbackWrapper = new RouteCallbackWrapper(currentRequestInvoker, navigationCallback);
            }
            postcard.navigation(currentRequestInvoker, callbackWrapper);
        } else {
            openWebPage(context, uri, bundle, navigationCallback);
        }
    }

    /**
     * Only http(s) URLs are opened. The URL is stored under webUrl in the bundle, which is created
     * when null, and the common html5 route is opened with it; the caller's bundle is modified.
     * Any other URI gives no navigation, and the callback, if there is one, gets onLost with a
     * Postcard holding the URI.
     */
    public static void openWebPage(Context context, Uri uri, Bundle bundle, NavigationCallback navigationCallback) {
        boolean handle = false;

        if (uri != null) {
            String str = uri.toString();
            if (!TextUtils.isEmpty(str)) {
                if (URLUtil.isNetworkUrl(str)) {
                    handle = true;
                }
            }
        }

        if (handle) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putString("webUrl", uri.toString());
            ARouter.getInstance().build(!TextUtils.isEmpty
                    ("bankapp://v.bank.example/common/html5") ? Uri.parse("bankapp://v.bank.example/common/html5") : null)
                    .with(bundle).navigation(context, navigationCallback);

        } else if (navigationCallback != null) {
            Postcard postcard = new Postcard();
            postcard.setUri(uri);
            navigationCallback.onLost(postcard);
        }
    }

    /**
     * Opens the main activity route with the tab index as an int extra. handleLoginCancel and
     * onLoginSuccess both use index 0.
     */
    public static void openMainTab(int tabIndex) {
        ARouter.getInstance().build("/main/BNCMainActivity").withInt("tab", tabIndex).navigation();
    }

    /**
     * Opens the main activity on tab 1 with the deposit flag set to true.
     */
    public static void navigateToDepositTab() {
        ARouter.getInstance().build("/main/BNCMainActivity").withInt("tab", 1).withBoolean("deposit", true).navigation();
    }

    public static void navigateToBindingAccount(Context context) {
        // The binding service is looked up through ARouter on every call and is not cached.
        IBindingAccountService bindingAccountService = (IBindingAccountService) ARouter.getInstance().build("/finance/BindingAccountService").navigation();
        bindingAccountService.startBinding(context);
    }

    public static void navigateToHistory(Context context, String type, String fromAcctNo, String accountPlatformType) {
        // type is sent under the key acctNo, fromAcctNo under aes_account_no, and
        // accountPlatformType under chnlType.
        ARouter.getInstance().build("/finance/History").withString("acctNo", type).withString("aes_account_no", fromAcctNo).withString("chnlType", accountPlatformType).navigation(context);
    }

    public static void navigateToOpenDeposit(Context context, double totalAsset, double yesterdayEstimated, double cumulative, double xpGoldAmount, double totalAssetWithXpGold) {
        IOpenDepositService openDepositService = (IOpenDepositService) ARouter.getInstance().build("/finance/OpenDepositActivity").navigation();
        // The five amounts are passed to the service in the same order they are received.
        openDepositService.openDeposit(context, totalAsset, yesterdayEstimated, cumulative, xpGoldAmount, totalAssetWithXpGold);
    }

    /**
     * Closes the loading dialog of the PIN request and records the result on the cached user:
     * status 0 means the PIN is set.
     */
    public static void updatePinStatus(int status) {
        dismissLoadingDialog();
        UserInfo userInfo = getUserInfoService().getUserInfo();
        if (userInfo != null) {
            // The flag is set on the cached user and saved back through the same service, so later
            // calls to getUserInfo see the new value.
            userInfo.setHasSetPin(status == 0);
            getUserInfoService().saveUserInfo(userInfo);
        }
    }

    public static void navigateToOpenAccountGuide(Context context) {
        ARouter.getInstance().build("/finance/OpenAccountGuideActivity").navigation(context, null);
    }

    public static void navigateToOpenVip(Context context) {
        ARouter.getInstance().build("/finance/OpenVipSaActivity").navigation(context);
    }

    /**
     * Caches the service in a weak reference. When the service was never resolved, or has been
     * collected, it is looked up again through ARouter and cached anew.
     */
    public static IUserInfoService getUserInfoService() {
        WeakReference<IUserInfoService> infoServiceRef = userInfoServiceRef;
        IUserInfoService infoService = null;
        if(infoServiceRef != null) {
            infoService = infoServiceRef.get();
            if(infoService != null) {
                return infoService;
            }
        }

        infoService = (IUserInfoService) ARouter.getInstance().build("/login/LoginUserService").navigation();
        userInfoServiceRef = new WeakReference<>(infoService);
        return infoService;
    }

    public static WeakReference<IUserInfoService> userInfoServiceRef;

    /**
     * Uses the same weak-reference caching as getUserInfoService, stored in loginServiceRef.
     */
    public static ILoginService getLoginService() {
        WeakReference<ILoginService> loginServiceRef = AppUtils.loginServiceRef;
        ILoginService loginService = null;
        if(loginServiceRef != null){
            loginService = loginServiceRef.get();
            if(loginService != null){
                return loginService;
            }
        }

        loginService = (ILoginService) ARouter.getInstance().build("/login/LoginService").navigation();
        AppUtils.loginServiceRef = new WeakReference<>(loginService);
        return loginService;
    }

    public static WeakReference<ILoginService> loginServiceRef;

    /**
     * Looked up through ARouter on every call; unlike the user and login services, it is not
     * cached.
     */
    public static IOpenAccountService getOpenAccountService() {
        return (IOpenAccountService) ARouter.getInstance().build("/finance/OpenAccountService").navigation();
    }

    public static IAccountMigrationService getAccountMigrationService() {
        return (IAccountMigrationService) ARouter.getInstance().build("/finance/AccountMigrationService").navigation();
    }

    public static void navigateToNeoNow(Context context) {
        ARouter.getInstance().build("/finance/NeoNowActivity").navigation(context);
    }

    public static void navigateToNeoNowTransferIn(Context context) {
        ARouter.getInstance().build("/finance/NeoNowTransferInActivity").navigation(context);
    }

    public static void navigateToNeoUltima(Context context, String productType) {
        ARouter.getInstance().build("/finance/NeoUltimaActivity").withString("productId", productType).navigation(context);
    }

    public static void navigateToPortfolio(Context context) {
        ARouter.getInstance().build("/finance/MyPortfolioActivity").navigation(context);
    }

    /**
     * Type 1 and any unknown type map to the none title, type 2 to the principal title, and type 3
     * to the interest title.
     */
    public static String getRolloverTitle(int taxOutType) {
        if (taxOutType == 1) {
            return app.init.tracking.AppUtils.getString2(com.evdetec.finance.R.string.finance_rollover_title_none);
        } else if (taxOutType == 2) {
            return app.init.tracking.AppUtils.getString2(com.evdetec.finance.R.string.finance_rollover_title_principal);
        } else if (taxOutType == 3) {
            return app.init.tracking.AppUtils.getString2(com.evdetec.finance.R.string.finance_rollover_title_interest);
        }
        return app.init.tracking.AppUtils.getString2(com.evdetec.finance.R.string.finance_rollover_title_none);
    }

    /**
     * Type 1 uses the day resources and type 2 the month resources, with the singular only when
     * number is exactly 1, so 0 and 3 both take the plural. Any other type returns the bare number
     * as text. For example, (3, 1) formats the days resource with 3.
     */
    public static String formatDuration(int number, int type) {
        String result;
        switch (type) {
            case 1:
                result = (number == 1) ? app.init.tracking.AppUtils.getFormattedString(R.string.common_day, number) : app.init.tracking.AppUtils.getFormattedString(R.string.common_days, number);
                break;
            case 2:
                result = (number == 1) ? app.init.tracking.AppUtils.getFormattedString(R.string.common_month, number) : app.init.tracking.AppUtils.getFormattedString(R.string.common_months, number);
                break;
            default:
                result = String.valueOf(number);
                break;
        }
        return result;
    }

    /**
     * Sends the image as a multipart file field named image, with bizType as an int, on a request
     * created for imgNo. The callback receives the result, and the returned Disposable lets the
     * caller cancel the upload.
     */
    public static io.reactivex.disposables.Disposable uploadImage(String imgNo, File imageFile, int bizType, ResponseCallback<ImageUploadBean> callback){
        HttpRequestParams params = new HttpRequestParams();
        params.putFileParam("image", imageFile);
        params.put("bizType", Integer.valueOf(bizType));

        UploadRequest client = HttpClient.getInstance().requests.createUploadRequest(imgNo);
        client.uploadType = BaseBodyRequest.UploadType.PART;
        client.params.put(params);
        return client.enqueue(callback);
    }

    /**
     * Whether the link is an http(s) page of the bank's own web host (getWebHost), ignoring case:
     * the pages that syncWebCookies gives the session to.
     */
    public static boolean isWebHostUrl(String url) {
        return URLUtil.isNetworkUrl(url) && Uri.parse(getWebHost()).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Does nothing unless src is an http(s) link on the web host. It accepts cookies and removes
     * cookies that have no expiry date. It then sets each string in cookieList on that host and
     * persists them, using flush from API 22 and CookieSyncManager.sync before that. A value
     * without '=' is logged with an empty name.
     */
    public static void syncWebCookies(Context context, String src, List<String> cookieList) {
        if(!isWebHostUrl(src)){
            return;
        }

        String host = Uri.parse(src).getHost();

        AppLog.logWarningTagged("WebCookiesManger", "Host:" + host);
        // createInstance must run before CookieSyncManager.getInstance, which the pre-API-22 sync
        // branch below calls.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }

        for (String cValue : cookieList) {
            cookieManager.setCookie(host, cValue);
            // 只记录cookie名，不记录值
            String cookieName = cValue != null && cValue.indexOf('=') >= 0 ? cValue.substring(0, cValue.indexOf('=')) : "";
            AppLog.logVerboseTagged("WebCookiesManger", cookieName);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Posts the cancellation on RxBus. Only logins triggered by an invalid token also return to
     * main tab 0. loginConfig must not be null.
     */
    public static void handleLoginCancel(LoginConfig loginConfig) {
        RxBus.post(new LoginCancelEvent());
        if (loginConfig.mIsFromTokenInvalid) {
            AppUtils.openMainTab(0);
        }
    }

    /**
     * The session user is set, and the phone and gesture state are stored, before the events are
     * posted, so subscribers that read them see the new login. A login triggered by an invalid
     * token then returns to main tab 0. Otherwise the next screen depends on whether the user is
     * bound to a CIF account.
     */
    public static void onLoginSuccess(BaseActivity activity, UserInfo userInfo, LoginConfig loginConfig, String source) {
        ToastUtils.show(com.evdetec.login.R.string.login_login_success);
        SessionManager.getInstance().setUserInfo(userInfo);
        String lastLoginPhone = MmkvStore.getString("last_login_phone", "");
        if (!TextUtils.isEmpty(lastLoginPhone)) {
            if (!lastLoginPhone.equals(userInfo.getPhoneNumber())) {

            }
        }
        // These two keys are the values isGestureLockEnabled reads.
        MmkvStore.putString("last_login_phone", userInfo.getPhoneNumber());
        MmkvStore.putInt("userinfo_gesture_state", userInfo.getEnableGesture());
        RxBus.post(new LoginSuccessEvent(loginConfig.action));
        RxBus.post(new BaseModel());
        if (loginConfig.mIsFromTokenInvalid) {
            openMainTab(0);
        } else {
            if (userInfo.isBindingCifAccount()) {
                // The key includes the uid passed through AppContext.encode, so the open-account
                // prompt is tracked separately for each user.
                String checkKey = "open_account_user_" + AppContext.encode(String.valueOf(userInfo.getUid()));
                boolean hasLogined = MmkvStore.getBool(checkKey, false);
                // The open-account flow starts only on a direct login, for a user without a
                // current account, and only while the key is unset. The key is stored before the
                // flow starts, so later logins by the same user skip it.
                if (!userInfo.isHasCurrentAccount() && loginConfig.isFromLogin && !hasLogined) {
                    MmkvStore.putBool(checkKey, true);
                    AppUtils.getOpenAccountService().openAccountByType(activity, source);
                } else {
                    if (loginConfig.isFromCheckLogin) {
                        AppUtils.getLoginService().resetLoginState();
                    }
                }
            } else {
                // Unbound users go to binding after a direct login, or to the open-account guide
                // otherwise. When abortToBindingAccount is set, nothing further happens.
                if (!loginConfig.abortToBindingAccount) {
                    if (loginConfig.isFromLogin) {
                        if (loginConfig.isFromCheckLogin) {
                            AppUtils.getLoginService().resetLoginState();
                        }
                        ((IBindingAccountService) ARouter.getInstance().build("/finance/BindingAccountService").navigation()).startBinding(activity);
                    } else {
                        AppUtils.navigateToOpenAccountGuide(activity);
                    }
                }
            }
        }
    }

}
