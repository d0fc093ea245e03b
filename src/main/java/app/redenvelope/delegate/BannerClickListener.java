/*
 * Throttled click handler for the advert banner. It records a banner_click event on page 550, then
 * opens the advert's target URL with the owning delegate's context.
 */
package app.redenvelope.delegate;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.cyvotix.business.advert.bean.AdvertBean;

import app.analytics.event.ClickEventBuilder;
import app.ui.click.ThrottledClickListener;

public class BannerClickListener extends ThrottledClickListener {
    public final EmptyBannerDelegate owner;
    public final AdvertBean advert;

    public BannerClickListener(EmptyBannerDelegate owner, AdvertBean advert) {
        this.owner = owner;
        this.advert = advert;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withElementId("550005")
                .withElementName("banner_click")
                .withPageId("550")
                .withPageName("reward")
                .track2();
        // The context comes from the delegate rather than the view, so the URL opens from the
        // adapter's context.
        AppUtils.openUrl(owner.mContext, advert.targetUrl);
    }
}
