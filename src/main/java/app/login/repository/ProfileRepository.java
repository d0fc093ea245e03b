package app.login.repository;

import app.frame.mvvm.base.BaseRepository;

/**
 * 登录账户项目相关
 */
public class ProfileRepository extends BaseRepository {

}
