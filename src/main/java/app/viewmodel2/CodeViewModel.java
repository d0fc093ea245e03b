/*
 * Holds a list of CodeBean items and a loading flag for a screen. CodeListCallback fills both, and
 * the repository is an UnusedApi instance.
 */
package app.viewmodel2;

import app.mvvm.BaseViewModel;

import com.evdetec.finance.openaccount.bean.CodeBean;

import app.api.UnusedApi;

import java.util.List;

public class CodeViewModel extends BaseViewModel<UnusedApi> {

    public androidx.lifecycle.MutableLiveData<List<CodeBean>> codeList = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> loading = new androidx.lifecycle.MutableLiveData<>();

    public CodeViewModel() {
        super(new UnusedApi());
    }

}
