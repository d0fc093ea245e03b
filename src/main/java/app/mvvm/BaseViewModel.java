package app.mvvm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import framework.mvvm.core.BaseModel;

/**
 * Base of the view models: holds the model M that sends the requests, and publishes what they
 * bring through LiveData (loaded value, error message, loading and empty state).
 */
public class BaseViewModel<M> extends ViewModel {

    public M repository;
    public final MutableLiveData dataLiveData = new MutableLiveData();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();

    public BaseViewModel() {
    }

    public BaseViewModel(M repository) {
        this.repository = repository;
    }

    public MutableLiveData getLiveData() {
        return dataLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public void showLoading() {
        loadingLiveData.setValue(true);
    }

    public void hideLoading() {
        loadingLiveData.setValue(false);
    }

    public void showEmpty() {
        emptyLiveData.setValue(true);
    }

    public void showError() {
        loadingLiveData.setValue(false);
        emptyLiveData.setValue(false);
    }

    /**
     * The content is shown: neither loading nor empty.
     */
    public void showContent() {
        loadingLiveData.setValue(false);
        emptyLiveData.setValue(false);
    }

    /**
     * Back to no loading and not empty, before a new load.
     */
    public void resetState() {
        loadingLiveData.setValue(false);
        emptyLiveData.setValue(false);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (repository instanceof BaseModel) {
            ((BaseModel) repository).clear();
        }
    }
}
