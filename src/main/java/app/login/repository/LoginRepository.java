package app.login.repository;

import app.frame.mvvm.base.BaseRepository;

/**
 * It holds no members. OtpViewModel creates one per instance.
 */
public class LoginRepository extends BaseRepository {
}
