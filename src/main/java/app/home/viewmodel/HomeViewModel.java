/*
 * Home screen view model holding LiveData for a count, error messages and the current advert; each
 * instance builds its own HomeRepository and hands it to BaseViewModel.
 */
package app.home.viewmodel;

import app.mvvm.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.home.data.HomeRepository;


public class HomeViewModel extends BaseViewModel<HomeRepository> {

    public final MutableLiveData<Integer> countData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<AdvertBean> advertData = new MutableLiveData<>();

    public HomeViewModel() {
        super(new HomeRepository());
    }
}
