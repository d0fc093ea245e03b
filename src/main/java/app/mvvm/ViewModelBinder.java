package app.mvvm;

import androidx.lifecycle.LifecycleOwner;

import app.mvp.view.contract.ToastHandler;

import com.widget.state.loading.LoadingBinder;

/**
 * Ties a view model's loading and error LiveData to a screen: the loading dialog follows
 * loadingLiveData, and error messages are shown by the screen while it is started.
 */
public class ViewModelBinder {

    public final LifecycleOwner owner;

    public ViewModelBinder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void bind(BaseViewModel<?> viewModel) {
        new LoadingBinder(owner).bind(viewModel);
        viewModel.errorLiveData.observe(owner, message -> {
            if (message instanceof String && owner instanceof ToastHandler) {
                ((ToastHandler) owner).showMessage((String) message);
            }
        });
    }
}
