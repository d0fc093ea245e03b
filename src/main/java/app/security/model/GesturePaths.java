package app.security.model;

import framework.mvvm.core.BaseModel;

/**
 * 手势密码
 */
public class GesturePaths extends BaseModel {
    //#禁用手势密码
    public String disableGesturePath = "app/private/personal/gesture/disable";
    //#设置手势密码
    public String setPasswordPath = "app/private/set/gesture/password";
    //#修改手势密码
    public String modifyPasswordPath = "app/private/modify/gesture/password";

}
