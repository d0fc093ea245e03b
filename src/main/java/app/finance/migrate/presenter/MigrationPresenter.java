package app.finance.migrate.presenter;

import framework.mvvm.core.BaseModel;


/**
 * 围绕余额迁移的业务逻辑操作执行者
 */

public class MigrationPresenter extends BaseModel {

}
