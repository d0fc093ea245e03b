package app.module.personal.service.language;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.personal.export.interfaces.ILanguageService;

/**
 * Gives other screens the personal module's language service, served by ARouter at
 * "/personal/service/language".
 */
public class LanguageServiceProvider {

    public static ILanguageService getLanguageService() {
        return (ILanguageService) ARouter.getInstance().build("/personal/service/language").navigation();
    }
}
