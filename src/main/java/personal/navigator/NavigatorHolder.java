package personal.navigator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdetec.personal.export.interfaces.INavigatorService;

/**
 * Where other modules get the personal module's navigator: the INavigatorService that ARouter
 * serves at "/personal/service/navigator".
 */
public class NavigatorHolder {

    public static INavigatorService getInstance() {
        return ARouter.getInstance().navigation(INavigatorService.class);
    }
}
