package com.evdetec.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.accountlist.AccountListRequest;
import app.login.session2.SessionManager;
import app.net.callback.ResultCallback;
import app.stub.server.BankServer;

import com.cyvotix.business.account.bean.AccountInfo;
import com.cyvotix.business.account.bean.AccountListInfo;
import com.cyvotix.business.common.activity.AppLoadActivity;
import com.evdetec.finance.transfer.activity.TransferActivity;
import com.evdetec.finance.transfer.bean.BeneficiaryBean;
import com.evdetec.login.activity.LoginPswActivity;
import com.evdetec.personal.activity.BasePhoneOtpActivity;
import com.zalvevo.randomkeyboard.widget.VirtualKeyboardView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a phone does, under Robolectric: the backend stand-in, the launcher intent, then each
 * activity that the app itself starts.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the backend stand-in and points the app's hosts at it, as the setting in AppConfig reads them. */
    public static BankServer startBackend() throws IOException {
        BankServer server = BankServer.start();
        System.setProperty("app.api.host", server.apiHost());
        System.setProperty("app.web.host", server.webHost());
        return server;
    }

    /** The launcher intent of the installed app, as the home screen sends it. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Creates, starts and resumes the activity that an intent names, and runs its pending main-thread work. */
    public static Activity show(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next activity that the app started, from an activity or from the application context. A route
     * runs ARouter's interceptors on a worker thread first, so this waits for it a few seconds.
     */
    public static Intent nextStarted(Activity from) {
        for (int waited = 0; ; waited += 20) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null || waited >= 5000) {
                return intent;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The next screen that the app started, past the loading page that a route shows while it checks the session. */
    public static Intent nextPastLoading(Activity from) {
        Intent intent = nextStarted(from);
        while (intent != null && AppLoadActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextStarted(from);
        }
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread for a while, as answers of the backend arrive on it; its clock moves with the time that
     * passed, so work posted with a delay runs when it is due.
     */
    public static void idleFor(long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        long moved = 0;
        while (moved < millis) {
            Thread.sleep(10);
            long passed = Math.min(System.currentTimeMillis() - start, millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passed - moved));
            moved = passed;
        }
    }

    /** Logs in on the password screen, as a user does, and waits until the session has started. */
    public static void login(String phone, String password) throws InterruptedException {
        LoginPswActivity login = (LoginPswActivity) show(
                new Intent(RuntimeEnvironment.getApplication(), LoginPswActivity.class));
        login.mPhoneEt.setText(phone);
        login.mPswEt.setText(password);
        login.mLoginTv.performClick();
        if (!awaitSession()) {
            throw new AssertionError("not logged in as " + phone);
        }
    }

    /** Waits a few seconds for a login to start the session; whether it has. */
    public static boolean awaitSession() throws InterruptedException {
        for (int i = 0; i < 500 && !SessionManager.getInstance().loggedIn; i++) {
            idleFor(10);
        }
        return SessionManager.getInstance().loggedIn;
    }

    /** Opens the main screen on its Me tab and waits for the tab to load. */
    public static MainActivity meTab() throws InterruptedException {
        MainActivity main = (MainActivity) show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.mainPager.setCurrentItem(2, false);
        idleFor(1500);
        return main;
    }

    /**
     * Opens the transfer screen for the seeded customer's saved beneficiary at another bank (Andi Wijaya), as the
     * beneficiary list hands it on, and waits for the balance to load.
     */
    public static TransferActivity transferToBeneficiary() throws InterruptedException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(1);
        parcel.writeString("Andi Wijaya");
        parcel.writeString("5550001111");
        parcel.writeString("Bank Nusantara");
        parcel.writeString("014");
        parcel.writeInt(0);
        parcel.writeInt(BeneficiaryBean.BANK_TYPE);
        parcel.setDataPosition(0);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TransferActivity.startWithBeneficiary(list, BeneficiaryBean.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        TransferActivity transfer = (TransferActivity) show(nextStarted(list));
        idleFor(1500);
        return transfer;
    }

    /** On a phone OTP screen: types the number, asks the bank for its OTP, types the OTP sent to it and taps Next. */
    public static void verifyPhone(BasePhoneOtpActivity screen, BankServer server, String phone)
            throws InterruptedException {
        screen.mPhoneEt.setText(phone);
        idleFor(300);
        screen.mCountdownTv.performClick();
        idleFor(1500);
        screen.mVerifyEt.setText(server.lastOtp(phone));
        idleFor(300);
        screen.mVerifyTv.performClick();
    }

    /** Types a PIN on the app's number keyboard, key by key, as a user taps it. */
    public static void typePin(VirtualKeyboardView keyboard, String pin) {
        GridView keys = keyboard.getGridView();
        for (char digit : pin.toCharArray()) {
            int position = 0;
            while (!String.valueOf(digit).equals(keyboard.getValueList().get(position).get("name"))) {
                position++;
            }
            keys.performItemClick(keys, position, position);
            idle();
        }
    }

    /** The activity's fragment of the given type, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The shown view whose text is the given one, or null. */
    public static View viewWithText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Measures and lays the screen out at a phone's width and a tall height, so every list row is bound. */
    public static void layOut(Activity activity) {
        layOut(activity, 5000);
    }

    /** Lays the screen out at the given height, such as a phone's 1920, where a long list scrolls. */
    public static void layOut(Activity activity, int height) {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, height);
    }

    /** A finger's tap at the middle of a view on the screen, laid out as a phone lays it out. */
    public static void tap(Activity activity, View view) {
        layOut(activity);
        tap(activity.getWindow().getDecorView(), view);
    }

    /** A finger's tap at the middle of a view, sent to its window's root as a phone sends it. */
    public static void tap(View screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lays a dialog's window out at a phone's size, so its list rows are bound. */
    public static void layOut(DialogFragment dialog) {
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
    }

    /** The texts that a user sees on the screen, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that a user sees in a view, such as a dialog's window, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The row of a list on the screen that shows the given text. */
    public static View listRow(Activity activity, String text) {
        View row = viewWithText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The customer's accounts, as the app's account list request reads them from the bank. */
    public static List<AccountInfo> accounts() throws InterruptedException {
        AtomicReference<AccountListInfo> accounts = new AtomicReference<>();
        new AccountListRequest().requestAccountList(true, new ResultCallback<AccountListInfo>() {
            @Override
            public void onSuccess(AccountListInfo value) {
                accounts.set(value);
            }
        });
        for (int i = 0; i < 500 && accounts.get() == null; i++) {
            idleFor(10);
        }
        return accounts.get().accounts;
    }

    /** The customer's balances by account number, as the app's account list request reads them. */
    public static Map<String, Double> balances() throws InterruptedException {
        Map<String, Double> balances = new HashMap<>();
        for (AccountInfo account : accounts()) {
            balances.put(account.accountNo, account.accountBalance);
        }
        return balances;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
