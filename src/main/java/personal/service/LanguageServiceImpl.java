/*
 * Router-registered language service that applies a language code only when it is non-empty and
 * differs from LocaleManager's current language. A change updates the locale through the
 * application context, logs it, posts LanguageChangedEvent(true), and, if exit is set, pops all
 * activities with ExitRunnable. The return value reports whether a change happened. isLanguageSet
 * is the same call with exit forced to true.
 */
package personal.service;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.melsaria.common.base.activity.ActivityManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.personal.export.event.LanguageChangedEvent;
import com.evdetec.personal.export.interfaces.ILanguageService;

import app.locale.LocaleManager;
import app.log.AppLog;
import app.rx.bind.RxBus;

@Route(path = "/personal/service/language")
public class LanguageServiceImpl implements ILanguageService {

    @Override
    public boolean setLanguage(Context context, String languageCode, boolean exit) {
        ExitRunnable exitTask = exit ? ExitRunnable.instance : null;
        boolean result = false;
        if (!TextUtils.isEmpty(languageCode)) {
            // For example, if the current language is "en", passing "en" returns false with no
            // event, while "fr" goes on to the change.
            boolean languageChanged = !languageCode.equals(LocaleManager.getInstance().getLanguage());
            if (languageChanged) {
                result = true;
                // Uses the context itself when it is the Application, and otherwise its
                // application context, so the locale change is applied app-wide.
                Context appContext = (context instanceof Application) ? context : context.getApplicationContext();
                if (appContext != null) {
                    LocaleManager.getInstance().changeLanguage(appContext, languageCode);
                    AppLog.logWarningTagged("LocaleManager", "updateLocale languageCode:" + languageCode);
                }
                // The event and the exit step still run when no application context was found, and
                // the method still returns true.
                RxBus.post(new LanguageChangedEvent(true));
                if (exitTask != null) {
                    ActivityManager.getInstance().popAllActivity(exitTask);
                }
            }
        }
        return result;
    }

    @Override
    public boolean isLanguageSet(Context context, String languageCode) {
        return setLanguage(context, languageCode, true);
    }

    @Override
    public void init(Context context) {

    }
}
