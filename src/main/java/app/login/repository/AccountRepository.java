/*
 * Provides one lazily created, shared AccountRepository through double-checked locking. The
 * volatile field lets other threads see the fully built instance once the synchronized block has
 * set it.
 */
package app.login.repository;

import framework.mvvm.core.BaseModel;


/**
 * 登录账户项目相关
 */
public class AccountRepository extends BaseModel {
    public volatile static AccountRepository instance;

    public static AccountRepository getInstance() {
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }
}
