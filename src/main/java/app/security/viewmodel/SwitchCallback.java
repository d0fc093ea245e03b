/*
 * Gesture switch callback for GestureViewModel: data or an empty reply sets switchResult to true,
 * and completion sets loadingLiveData to false.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;

public class SwitchCallback extends ResultCallback<Object> {

    public final GestureViewModel viewModel;

    public SwitchCallback(GestureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.switchResult.setValue(true);//表示切换成功
    }

    @Override
    public void onEmpty() {
        viewModel.switchResult.setValue(true);//表示切换成功
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.setValue(false);//表示操作结束
    }

    @Override
    public boolean shouldIgnoreError(String code, String msg, Object data) {
        // Any error sets switchResult to false, and false is then returned.
        viewModel.switchResult.setValue(false);//表示切换失败
        return false;
    }
}
