package app.login.repository;

import framework.mvvm.core.BaseModel;


/**
 * 登录账户项目相关
 */
public class ResetRepository extends BaseModel {

}
