/*
 * Wraps a possibly null advert as a list item of type 1, which the adapter routes to
 * EmptyBannerDelegate.
 */
package app.redenvelope.item;

import com.cyvotix.business.advert.bean.AdvertBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdvertItem implements MultiItemEntity {

    public AdvertBean advert;

    public AdvertItem(AdvertBean advert) {
        this.advert = advert;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
