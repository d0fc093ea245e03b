/*
 * An ARouter interceptor with priority 100 that holds navigation to activity routes whose
 * destination class carries ServiceRoute until a login check finishes. It starts the check through
 * the login service's ensureLogin, using the top AppCompatActivity. The route continues only
 * inside the check's finish callback, and that callback first closes an AppLoadActivity if one is
 * on top. Routes of other types and routes without the annotation pass straight through.
 */
package app.login.interceptor;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaria.common.base.activity.ActivityManager;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.cyvotix.business.common.activity.AppLoadActivity;
import com.evdetec.login.export.interfaces.ILoginService;

import app.log.AppLog;
import app.router.annotation.ServiceRoute;

@Interceptor(priority = 100)
public class LoginInterceptor implements IInterceptor {


    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The need for login is decided only by the annotation on the destination class.
        boolean needLogin = postcard.getDestination().getAnnotation(ServiceRoute.class) != null;

        if (postcard.getType() == RouteType.ACTIVITY  && needLogin ) {

//          判断当前界面，未登录时拦截并进入登录校验
            Activity currentActivity = ActivityManager.getInstance().getTopActivity();

            // If the top activity is missing or is not an AppCompatActivity, the route is
            // interrupted and never continues.
            if (currentActivity instanceof AppCompatActivity) {
                ILoginService loginService = AppUtils.getLoginService();


                // A true result means the user was logged in and a server check is queued, and
                // false means the login flow has started. In both cases onContinue waits for the
                // LoginCallback.
                boolean needLoginSuccess = loginService.ensureLogin((AppCompatActivity) currentActivity,
                        () -> {
//          校验登录返回后的回调，如果栈顶是AppLoadActivity，则需要将其关闭
                            Activity topActivity = ActivityManager.getInstance().getTopActivity();
                            if (topActivity instanceof AppLoadActivity) {
                                topActivity.finish();
                            }
                            callback.onContinue(postcard);

                        });
                if (needLoginSuccess) {
                    // When the user is logged in but the starting activity is going away, an
                    // AppLoadActivity is opened from it, and the finish callback above closes that
                    // activity again.
                    if (currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                        AppLoadActivity.start(currentActivity);
                    }

                }
            } else {
                callback.onInterrupt(new IllegalStateException("No AppCompatActivity on top to check login"));
            }


            AppLog.logVerbose( "LoginInterceptor mRouter: need login is " + needLogin);
        } else {
            AppLog.logVerbose( "LoginInterceptor mRouter: not intercepte");
            // Non-activity routes and unannotated destinations go on immediately.
            callback.onContinue(postcard);
        }



    }
}
