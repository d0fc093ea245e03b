package app.finance.migrate.presenter;

import app.arch.mvvm.base.Pusher;

/**
 * 围绕余额迁移的业务逻辑操作执行者
 */

public class MigrationPresenter extends Pusher {

}
