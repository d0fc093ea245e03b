package app.module.vip.service.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Routes of the account pages the VIP transfer flow leads to.
 */
public class VipRoute {

    /**
     * Forgot PIN: the OTP check of the reset-PIN scene (2), which then opens the new-PIN page.
     */
    public static Postcard getForgetPinRoute() {
        return ARouter.getInstance()
                .build("/personal/PhoneVerifyActivity")
                .withInt("key_scenes_phone_verify", 2);
    }
}
