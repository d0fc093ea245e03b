/*
 * Renders view type 1, the advert banner shown when a page has no red packets. Each bind builds an
 * exposure event with fixed page and element ids and adds ad fields when an advert exists. When it
 * does, the bind also loads the advert image and sets a click listener. It then watches the image
 * view under the stored lifecycle.
 */
package app.redenvelope.delegate;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.promotion.R;
import com.hss01248.image.ImageLoader;

import app.analytics.event.ExposureEventBuilder;
import app.redenvelope.item.AdvertItem;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 广告位置
 */
public class EmptyBannerDelegate extends ItemProvider {
    public Lifecycle lifecycle;

    public EmptyBannerDelegate(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public int viewType() {
        // Must equal AdvertItem.getItemType, or banners will not reach this delegate.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.promotion_item_redenvelope_empty;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ChildClickViewHolder(v);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        AdvertItem advertItem = (AdvertItem) data;

        //属性采集
        ExposureEventBuilder builder = new ExposureEventBuilder();
        builder.withPageId("550")
                .withPageName("reward")
                .withElementId("550004")
                .withElementName("empty_banner");
        // The advert can be null because RedEnvelopeListResult wraps whatever advert the response
        // held. Then no image loads and no listener is set, but exposure is still watched without
        // ad fields.
        if (advertItem != null && advertItem.advert != null) {
            AdvertBean advert = advertItem.advert;
            builder.put("ad_id", advert.adId);
            builder.put("ad_name", advert.adName);
            builder.put("ad_link", advert.targetUrl);

            ImageLoader.with(mContext)
                    .url(advert.imgUrl)
                    .into(holder.getView(R.id.iv_jump));
            // The listener captures this delegate so the click can reach its context.
            holder.getView(R.id.iv_jump).setOnClickListener(new BannerClickListener(this, advert));

        }

        // Runs on every bind, with or without an advert, tying exposure reporting to the given
        // lifecycle.
        builder.watch(lifecycle, holder.getView(R.id.iv_jump));
    }
}
