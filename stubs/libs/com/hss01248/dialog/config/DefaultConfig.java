/*
 * Stand-in for hss01248 DialogUtil's app-wide dialog style (com.hss01248.dialog.config
 * .DefaultConfig): colors are resource ids, sizes are sp.
 */
package com.hss01248.dialog.config;

public class DefaultConfig {
    public static int btn1Color;
    public static int btn2Color;
    public static int titleTxtColor;
    public static int msgTxtColor;
    public static int titleTxtSize;
    public static int msgTxtSize;
    public static int btnTxtSize;
    public static boolean useTheShadowBg;
    public static boolean useAndroidDialogBg;
    public static boolean isIosPositiveBtnRight;
    public static boolean isDebug;
}
