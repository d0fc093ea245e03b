package app.login.repository;

import app.frame.mvvm.base.BaseRepository;

/**
 * 登录账户项目相关
 */
public class PswRepository extends BaseRepository {
    /**
     * Nothing in this class assigns this field, so it starts as null.
     */
    public volatile static PswRepository instance;
}
