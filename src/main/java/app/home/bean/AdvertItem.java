/*
 * Wraps the top banner's advert list as a single home list row with type code 101, which
 * BannerDelegate renders.
 */
package app.home.bean;

import com.cyvotix.business.advert.bean.AdvertBean;

import java.util.List;

public class AdvertItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    public List<AdvertBean> items;//顶部banner广告

    public AdvertItem(List<AdvertBean> items) {
        this.items = items;
    }

    @Override
    public int getItemType() {
        return 101;
    }
}
