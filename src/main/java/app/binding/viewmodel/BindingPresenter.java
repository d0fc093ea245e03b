package app.binding.viewmodel;

import app.mvvm.BaseViewModel;

import app.state.BaseStore;

/**
 * Adds nothing to BaseViewModel beyond fixing its type to BaseStore.
 */
public class BindingPresenter extends BaseViewModel<BaseStore> {
}
