/*
 * Declares a static volatile instance slot but no accessor or other members.
 */
package app.login.repository;

import framework.mvvm.core.BaseModel;


/**
 * 登录账户项目相关
 */
public class PswRepository extends BaseModel {
    public volatile static PswRepository instance;
}
