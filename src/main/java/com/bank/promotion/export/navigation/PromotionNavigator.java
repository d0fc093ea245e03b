package com.bank.promotion.export.navigation;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the promotion module's pages from other modules, through their ARouter paths.
 */
public class PromotionNavigator {

    /**
     * The activity centre: the promotion list of PromoCenterActivity.
     */
    public static void openActivityCenter(Context context) {
        ARouter.getInstance().build("/promotion/PromoCenterActivity").navigation(context);
    }
}
