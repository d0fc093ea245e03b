package app.main.user.pin.dialog;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Asks the user for the transaction PIN on the personal module's PIN page; the PIN entered comes
 * back on RxBus as a PairValueBean.
 */
public class PinDialogs {

    public static PinDialogs create() {
        return new PinDialogs();
    }

    public void show(Context context, String title, String message) {
        ARouter.getInstance()
                .build("/personal/PinVerifyActivity")
                .withString("key_title", title)
                .withString("key_message", message)
                .navigation(context);
    }
}
