package app.locale;

import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import com.evdetec.common.R;

import app.init.tracking.AppUtils;
import app.storage.MmkvStore;

/**
 * The type Language settings.
 */
public class LanguageSettings {
    public String language;

    public static volatile LanguageSettings instance;

    /**
     * Resolves the language eagerly so that language is set before any getter runs.
     */
    public LanguageSettings() {
        language = loadLanguage();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static LanguageSettings getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LanguageSettings();
                }
            }
        }
        return instance;
    }

    /**
     * Load language string.
     *
     * @return the string
     */
    public String loadLanguage() {
        // Resolution runs only while language is empty. It tries the stored choice, then the first
        // entry from LocaleListCompat.getDefault(), then "in", and caches the result.
        if (TextUtils.isEmpty(language)) {
            String langs = MmkvStore.getString("byb_language", "");
            if (TextUtils.isEmpty(langs)) {
                LocaleListCompat cs = LocaleListCompat.getDefault();
                langs = cs.isEmpty() ? null : cs.get(0).getLanguage().toLowerCase();
                //default in
                if (TextUtils.isEmpty(langs)) {
                    langs = "in";
                }
            }
            language = langs;
            // Unsupported codes fall back to "in", so "fr" becomes "in". The check ignores case,
            // so a stored "EN" is kept as written.
            if (!isSupportedLanguage(langs)) {
                language = "in"
                ;
            }
        }
        return language;
    }

    /**
     * Gets language name.
     *
     * @return the language name
     */
    public String getLanguageName() {
        String lang;
        // Only exact lowercase codes get a name; anything else yields an empty string.
        switch (language) {
            case "en":
                lang = AppUtils.getString2(R.string.common_english);
                break;
            case "in":
                lang = AppUtils.getString2(R.string.common_bahasa);
                break;
            default:
                lang = "";
                break;
        }
        return lang;
    }

    public final boolean isSupportedLanguage(String language) {
        return "en".equalsIgnoreCase(language) ||
                "in".equalsIgnoreCase(language);
    }
}
