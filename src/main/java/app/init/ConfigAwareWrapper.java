/*
 * Wraps a context with theme 0 and lets LocaleManager update each override configuration before it
 * is applied, so the wrapped context uses the managed locale.
 */
package app.init;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

import app.locale.LocaleManager;

public class ConfigAwareWrapper extends ContextThemeWrapper {
    public ConfigAwareWrapper(Context context) {
        super(context, 0);
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        LocaleManager.getInstance().updateLocale(configuration);
        super.applyOverrideConfiguration(configuration);
    }
}
