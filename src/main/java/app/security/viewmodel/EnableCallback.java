/*
 * Counterpart of DisableCallback: data or an empty reply sets gestureEnabled to true, and
 * completion sets loadingLiveData to false.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;

/**
 * 启用手势密码
 */
public class EnableCallback extends ResultCallback<Object> {

    public final GestureViewModel viewModel;

    public EnableCallback(GestureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.gestureEnabled.setValue(true);//表示启用成功
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.setValue(false);//表示操作结束
    }

    /**
     * Returns false for every code; this class does nothing else with errors.
     */
    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        return false;
    }
}
