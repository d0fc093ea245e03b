/*
 * Adds nothing to BaseViewModel; the dataLiveData and errorLiveData that BindingCifCallback writes
 * are inherited.
 */
package app.binding.viewmodel;

import app.mvvm.BaseViewModel;

import app.state.BaseStore;

public class BindingPresenter extends BaseViewModel<BaseStore> {
}
