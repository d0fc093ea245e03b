/*
 * Holds request paths for checking and setting a gesture password; GestureVerifyViewModel sends
 * its check request to checkPasswordPath.
 */
package app.security.model;

import framework.mvvm.core.BaseModel;

public class GestureCheckPaths extends BaseModel {
    //    #校验手势密码
    public String checkPasswordPath = "app/private/check/gesture/password";

    //    #设置手势密码
    public String setPasswordPath = "app/private/set/gesture/password";

}
