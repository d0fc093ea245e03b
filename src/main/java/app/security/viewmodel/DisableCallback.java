/*
 * Handles a gesture-disable request for GestureViewModel: data or an empty reply sets
 * gestureEnabled to false, and completion sets loadingLiveData to false so loading ends.
 */
package app.security.viewmodel;

import app.net.callback.ResultCallback;

public class DisableCallback extends ResultCallback<Object> {

    public final GestureViewModel viewModel;

    public DisableCallback(GestureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void deliver(Object object) {
        viewModel.gestureEnabled.setValue(false);//表示禁用成功
    }

    @Override
    public void onEmpty() {
        deliver(null);
    }

    @Override
    public void onComplete() {
        viewModel.loadingLiveData.setValue(false);//表示操作结束
    }

}
