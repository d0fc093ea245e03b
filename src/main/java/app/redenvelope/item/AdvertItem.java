package app.redenvelope.item;

import com.cyvotix.business.advert.bean.AdvertBean;

import f.j.a.a.a.k.b_2;

public class AdvertItem implements b_2 {

    public AdvertBean advert;

    public AdvertItem(AdvertBean advert) {
        this.advert = advert;
    }

    @Override
    public int getItemType() {
        // Type 1 routes this item to EmptyBannerDelegate.
        return 1;
    }
}
