package app.login.callback;

/**
 * 登录后流程界面回调
 */
public interface LoginCallback {
    /**
     * 结束校验流程
     */
    void onFinish();
}
