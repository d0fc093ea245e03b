/*
 * Holds the in-memory login state (a user profile and a loggedIn flag) in one shared instance, and
 * keeps the accessToken request header in step with it. The header lives in two maps,
 * AppUtils.extraHeaders and the HttpClient config's headers, and applyAccessToken updates both
 * together. LogoutCallback writes the fields directly and then clears the token.
 */
package app.login.session2;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;

import com.evdetec.login.export.entity.UserInfo;

import app.http.HttpClient;
import app.storage.MmkvStore;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
    public static volatile SessionManager instance;

    public boolean loggedIn;
    public UserInfo userInfo;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The user counts as logged in only with a non-empty token: a profile whose token is null
        // or "" gives loggedIn false.
        loggedIn = userInfo != null && (!TextUtils.isEmpty(userInfo.getAccessToken()));

        // A null profile clears userInfo and loggedIn but leaves the headers as they are.
        if (this.userInfo != null) {
            // Any enableGesture value other than 1 stores 0 under userinfo_gesture_state. A value
            // of 1 leaves the stored state unchanged.
            if (1 != userInfo.getEnableGesture())
                MmkvStore.putInt("userinfo_gesture_state", 0);

            applyAccessToken(this.userInfo.getAccessToken());
        }
    }

    public final void applyAccessToken(String accessToken) {
        if (TextUtils.isEmpty(accessToken)) {
            if (AppUtils.extraHeaders != null) {
                AppUtils.extraHeaders.remove("accessToken");
            }
            HttpClient.getInstance();
            if (HttpClient.getInstance().httpConfig != null) {
                Map headersMap = HttpClient.getInstance().httpConfig.getHeadersMap();
                if (headersMap != null) {
                    headersMap.remove("accessToken");
                }
            }
        } else {
            if (AppUtils.extraHeaders == null) {
                AppUtils.extraHeaders = new HashMap<>();
            }
            AppUtils.extraHeaders.put("accessToken", accessToken);
            HttpClient.getInstance();
            if (HttpClient.getInstance().httpConfig != null) {
                Map headersMap = HttpClient.getInstance().httpConfig.getHeadersMap();
                if (headersMap != null) {
                    // putAll copies every extra header, not only the token, into the config's map.
                    headersMap.putAll(AppUtils.extraHeaders);
                }
            }
        }
    }

}
