package app.login.repository;

import app.frame.mvvm.base.BaseRepository;

/**
 * 登录账户项目相关
 */
public class AccountRepository extends BaseRepository {
    public volatile static AccountRepository instance;

    /**
     * Created once on demand. The volatile field and the second null check under the lock keep it
     * to one instance.
     */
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
