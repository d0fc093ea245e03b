/*
 * Lazily created singleton that resolves the app language through LanguageSettings and applies it
 * as the process Locale and the Resources configuration. changeLanguage is the central path: it
 * stores supported codes, rebuilds the locale field when the language differs, notifies listeners,
 * and pushes a copied Configuration into Resources. updateLocale puts the current locale back onto
 * a configuration whose first locale no longer matches. The state shared between these methods is
 * locale and languageSettings.language.
 */
package app.locale;

import core.util.AppContext;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import app.log.AppLog;
import app.storage.MmkvStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Locale manager.
 */
public class LocaleManager {

    /**
     * Called in insertion order by changeLanguage, only when the locale's language actually
     * changes.
     */
    public List<LanguageChangeListener> listeners = new ArrayList<>();

    /**
     * The locale currently applied. updateLocale does nothing while it is null.
     */
    public Locale locale;

    public LanguageSettings languageSettings;

    ///////////////////////////////////////////////////////////////
    /// init
    ///////////////////////////////////////////////////////////////    
    public LocaleManager() {
        // This changes the default time zone for the whole process. It runs once, on the first
        // getInstance.
        TimeZone tz = TimeZone.getTimeZone("GMT+7");
        TimeZone.setDefault(tz);

        languageSettings = LanguageSettings.getInstance();
        String languageCode = languageSettings.loadLanguage();

        // Without AppContext.context, only locale is set. Resources and the default Locale stay as they are
        // until changeLanguage runs.
        Application app = AppContext.context;
        if (app != null){ // change language
            // Listeners are still empty during construction, so no one is notified. The loaded
            // language already equals the cached one, so nothing is written to storage either.
            changeLanguage(app, languageCode);
        } else {
            locale = new Locale(languageCode);
        }

        AppLog.logWarningTagged("LocaleManager", "init " + "languageCode:" + languageCode);
    }

    public static volatile LocaleManager instance;

    /**
     * Get manager.
     *
     * @return the manager
     */
    public static LocaleManager getInstance() {
        // Double-checked locking. The volatile field makes the fully built manager visible to
        // other threads.
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Config hot update
     *
     * @param newConfig new config
     */
    public void updateLocale(Configuration newConfig) {
        // A configuration arriving with another locale, for example after a system language
        // change, is overwritten in place with the app's locale.
        if (isLocaleChanged(newConfig)) {
            AppLog.logWarningTagged("LocaleManager", "change config locale...");
            applyLocale(newConfig, locale);
        }
    }

    /**
     * Locale.equals also compares country, so a locale of "en" against a configuration holding
     * en_US counts as changed. A failure reading the locales leaves old as null, which also counts
     * as changed whenever locale is set.
     */
    public final boolean isLocaleChanged(Configuration newConfig) {
        Locale old = null;
        LocaleListCompat localeList = null;
        try {
            localeList = ConfigurationCompat.getLocales(newConfig);
        } catch (Throwable ignored) {
        }
        old = localeList == null || localeList.isEmpty() ? null : localeList.get(0);
        return locale != null && !locale.equals(old);
    }

    /**
     * Get language.
     */
    public String getLanguage() {
        // Once resolved, this returns the cached value that changeLanguage updates.
        return languageSettings.loadLanguage();
    }

    public final void applyLocale(Configuration configuration, Locale locale) {
        // Forcing fontScale to 1.0 overrides the system font size setting.
        configuration.fontScale = 1.0f;
        // This sets the JVM-wide default, which affects formatting everywhere in the process.
        Locale.setDefault(locale);

        // On API 24 and later, the configuration and the default LocaleList are reduced to just
        // this locale. Older versions carry a single locale only.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.setLocale(locale);
        }
    }

    public final Configuration changeLanguage(Context context, String language) {
        Resources resources = context.getResources();
        // An empty code returns the current configuration with no state change.
        if (TextUtils.isEmpty(language)) {
            return resources.getConfiguration();
        }

        // store the language when it is supported and has changed
        if (!TextUtils.isEmpty(language) && languageSettings.isSupportedLanguage(language)) {
            boolean changed = !language.equals(languageSettings.language);
            languageSettings.language = language;
            if (changed) {
                MmkvStore.putString("byb_language", language);
            }
        }

        boolean notify = false;
        // Only the language part is compared, so a change of country alone neither rebuilds the
        // locale nor notifies listeners.
        if (locale == null || !language.equals(locale.getLanguage())) {
            locale = new Locale(language);
            notify = true;
        }
        if (notify) {
            for (LanguageChangeListener listener : listeners) {
                listener.onLanguageChanged(language);
            }
        }
        AppLog.logWarningTagged("LocaleManager", "changeLanguage " + "language:" + language);

        Locale locale = this.locale;
        // The copy keeps the live configuration untouched until updateConfiguration applies the
        // result.
        Configuration configuration = new Configuration(resources.getConfiguration());
        applyLocale(configuration, locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return configuration;
    }

    /**
     * The type Language change listener.
     */
    public interface LanguageChangeListener {
        /**
         * On language changed.
         *
         * @param language the language
         */
        void onLanguageChanged(String language);
    }

}
