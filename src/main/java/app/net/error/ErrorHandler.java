/*
 * Shared handler that picks a user-facing message for an HttpException. It shows the message as a
 * toast unless the message is empty or the code is "401", and it always logs the code and message
 * as a warning.
 */
package app.net.error;

import app.toast.ToastUtils;
import app.init.tracking.AppUtils;
import android.text.TextUtils;

import com.melsaria.http.exception.HttpException;
import com.melsaria.http.exception.ServiceException;
import com.evdetec.common.R;

import app.log.AppLog;

public class ErrorHandler {

    public volatile static ErrorHandler instance;

    public static ErrorHandler getInstance() {
        // Double-checked locking; because the field is volatile, other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (ErrorHandler.class) {
                if (instance == null) {
                    instance = new ErrorHandler();
                }
            }
        }
        return instance;
    }

    public boolean handleError(HttpException e) {
        String message;
        // Server-reported errors and the three listed codes keep their own message; any other code
        // shows the generic no-network text.
        if (e.getCause() instanceof ServiceException) {
            message = e.getMessage();
        } else {
            switch (e.getCode()) {
                case "E_4098":
                case "E_4100":
                case "E_4102":
                    message = e.getMessage();
                    break;
                default:
                    message = AppUtils.getString2(R.string.no_network_error);
                    break;
            }
        }

        String code = e.getCode();
        /*show error-message*/
        if (!TextUtils.isEmpty(message) && !"401".equals(code)) {
            ToastUtils.show(message);
        }

        AppLog.logWarning("code:" + code + ",msg:" + message);
        return false;
    }
}
