/*
 * View model that exposes a loading flag and a result type as LiveData for a report flow.
 */
package app.viewmodel;

import framework.mvvm.core.BaseModel;

import androidx.lifecycle.MutableLiveData;

import app.mvvm.BaseViewModel;

public class ReportViewModel<K extends BaseModel> extends BaseViewModel<K> {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Integer> resultType = new MutableLiveData<>();

    public ReportViewModel(K model) {
        super(model);
    }

    public void hideLoading() {
        // MutableLiveData.setValue must run on the main thread; the same holds for every setter
        // here.
        isLoading.setValue(false);
    }

    /**
     * Every message goes to errorLiveData; code 2071 sets resultType to 1, code 2072 sets it to 2,
     * and any other code leaves resultType unchanged.
     */
    public void handleReport(String code, String msg) {
        // 2071 2072
        errorLiveData.setValue(msg);
        if ("2071".equals(code)) {
            resultType.setValue(1);
        } else if ("2072".equals(code)) {
            resultType.setValue(2);
        }

    }

    public void showLoading() {
        isLoading.setValue(true);
    }

}
