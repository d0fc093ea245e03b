package app.init;

import android.content.Context;
import android.content.res.Configuration;

import c.b.e.d_2;

import app.locale.LocaleManager;

public class ConfigAwareWrapper extends d_2 {
    public ConfigAwareWrapper(Context context) {
        super(context, 0);
    }

    @Override
    public void a(Configuration configuration) {
        // The locale is updated before the superclass applies the new configuration.
        LocaleManager.getInstance().updateLocale(configuration);
        super.a(configuration);
    }
}
