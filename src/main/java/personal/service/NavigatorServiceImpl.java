/*
 * Router-registered service whose methods each open a personal screen by route path. Five of them
 * open PhoneVerifyActivity and differ only in the key_scenes_phone_verify extra: navigateToLogin
 * passes 4, navigateToRegister 5, navigateToSettings 1, navigateToProfile 2 and navigateToHome 8.
 * navigateToUrl opens the gesture screen with scene 3 and a phone number. navigateToBindDevice
 * opens the email verify screen, and navigateToWebPage opens the PIN verify screen with a title
 * and a message.
 */
package personal.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.personal.export.interfaces.INavigatorService;

@Route(path = "/personal/service/navigator")
public class NavigatorServiceImpl implements INavigatorService {

    @Override
    public void navigateToLogin(Context context) {
        // Each call builds a new Postcard and navigates with the caller's context; no navigation
        // callback is attached.
        ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 4)
                .navigation(context);
    }

    @Override
    public void navigateToRegister(Context context) {
        ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 5)
                .navigation(context);
    }

    @Override
    public void navigateToSettings(Context context) {
        ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 1)
                .navigation(context);
    }

    @Override
    public void navigateToUrl(Context context, String phone) {
        // Sends the phone number under key_phone along with gesture scene 3.
        ARouter.getInstance()
                .build("/personal/GesturePswActivity")
                .withInt("key_scenes_gesture", 3)
                .withString("key_phone", phone)
                .navigation(context);
    }

    @Override
    public void navigateToProfile(Context context) {
        ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 2)
                .navigation(context);
    }

    @Override
    public void navigateToBindDevice(Context context) {
        ARouter.getInstance()
                .build("/personal/EmailVerifyActivity")
                .navigation(context);
    }

    @Override
    public void navigateToWebPage(Context context, String key, String value) {
        // Passes key and value through unchanged as the title and message extras.
        ARouter.getInstance().build("/personal/PinVerifyActivity")
                .withString("key_title", key)
                .withString("key_message", value)
                .navigation(context);
    }

    @Override
    public void navigateToHome(Context context) {
        // Scene 8 is the same value AccountDialogListener passes to PhoneVerifyActivity.start.
        ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 8)
                .navigation(context);
    }

    @Override
    public void init(Context context) {

    }
}
