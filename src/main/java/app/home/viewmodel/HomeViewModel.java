package app.home.viewmodel;

import c.o.p_2;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.home.data.HomeRepository;

import mvvm.base.BaseViewModel;

/**
 * Creates its own HomeRepository. advertData is filled by both AdvertListener and
 * AdvertPopListener.
 */
public class HomeViewModel extends BaseViewModel<HomeRepository> {

    public final p_2<Integer> countData = new p_2<>();
    public final p_2<String> errorMessage = new p_2<>();
    public final p_2<AdvertBean> advertData = new p_2<>();

    public HomeViewModel() {
        super(new HomeRepository());
    }
}
