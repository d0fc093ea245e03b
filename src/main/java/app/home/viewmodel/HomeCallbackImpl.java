/*
 * Links the home repository back to its view model; showError uses postValue, so it can be called
 * from any thread.
 */
package app.home.viewmodel;

import app.home.data.HomeRepository;

public class HomeCallbackImpl implements HomeRepository.HomeCallback {

    public final HomeViewModel viewModel;

    public HomeCallbackImpl(HomeViewModel vm) {
        viewModel = vm;
    }

    public void showError(String msg) {
        viewModel.errorMessage.postValue(msg);
    }
}
