/*
 * Renders the home banner row (view type 101) as an advert carousel. createViewHolder() builds a
 * BannerViewHolder that configures the BannerViewPager once: sizing, indicator, autoplay interval
 * and lifecycle observation. convert() then gives the carousel the AdvertItem's list and wires
 * page clicks to onBannerClick() and page changes to BannerPageChangeListener for exposure
 * tracking. The "more" child view opens the promo center.
 */
package app.home.item;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.home.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;
import f.i.g.b.navigation.CouponNavigator;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.home.bean.AdvertItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BannerDelegate extends ItemProvider {

    /**
     * Passed to every holder this provider creates, where the banner view is added as an observer
     * of it.
     */
    public Lifecycle lifecycle;

    public BannerDelegate(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public int layout() {
        return R.layout.home_item_banner;
    }

    @Override
    public int viewType() {
        return 101;
    }

    @Override
    public void convert(BaseViewHolder base, Object o, int position) {
        // This cast holds because createViewHolder() always returns a BannerViewHolder.
        BannerViewHolder vh = (BannerViewHolder)base;
        AdvertItem bean = (AdvertItem)o;
        vh.setText(R.id.iv_title, R.string.home_popular);

        // With a null item or list the carousel is not set up on this bind, but the title and the
        // "more" click are still applied.
        if(null != bean && null != bean.items) {
            List<AdvertBean> items = bean.items;
            BannerViewPager<AdvertBean> bannerView = vh.bannerView;
            // The lambda captures this bind's list, so pos is resolved against the same adverts
            // that are passed to create() below.
            bannerView.setOnPageClickListener((anchor, pos) -> vh.onBannerClick(items, anchor, pos));
            bannerView.registerOnPageChangeCallback(new BannerPageChangeListener(vh, items));
            bannerView.create(items);
        }

        vh.addChildClickViewIds(R.id.tv_more);

    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new BannerViewHolder(lifecycle, v);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object o, int position) {
        AdvertItem bean = (AdvertItem) o;
        int id = view.getId();
        // Only tv_more is registered as a child click; any other id falls through and the method
        // still returns true.
        if(id == R.id.tv_more) {
            CouponNavigator.navigateToPromoCenter(mContext);
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100604")
                    .withElementName("home_banner_more_button")
                    .track2();
        }
        return true;
    }

    public static class BannerViewHolder extends ChildClickViewHolder {

        /**
         * Looked up once in the constructor and reused by every convert() on this holder.
         */
        public final BannerViewPager<AdvertBean> bannerView;
        /**
         * Tracker for the page currently shown; BannerPageChangeListener reports it and replaces
         * it on each page change.
         */
        public ExposureEventBuilder tracker;//曝光

        public BannerViewHolder(Lifecycle lifecycle, View v) {
            super(v);
            this.bannerView = getView(R.id.banner_view);
            DrawableIndicator indicator = getView(R.id.indicator_view);

            Context context = bannerView.getContext();
            int defPadding = AppUtils.dp2px(context, 12f);//item margin 水平宽度
            // Worked example for the reveal width below: a 1080 px screen at 3x density (12 dp =
            // 36 px) gives (1080 - 915 - 72) / 2 = 46 px.
            double screenWidth = AppUtils.getCachedScreenWidth(context);

            // 两侧露出的宽度：当前页占屏宽的 0.8472，再减去两侧的 margin
            int itemWidth = (int) ((screenWidth - 0.8472222222222222 * screenWidth - defPadding * 2) / 2.0);

            int indicatorMargin = AppUtils.dp2px(context, 5f);
            // Used as the gap between indicator dots.
            int indicatorItemSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            // A negative gap is ignored.
            indicator.setIndicatorGap(indicatorItemSize);
            int normalRes = R.drawable.common_indicator_normal;
            int focusRes = R.drawable.common_indicator_focus;
            // Each image is decoded as a bitmap; a resource BitmapFactory cannot decode falls back
            // to a drawable rendered at its own size.
            indicator.setIndicatorDrawable(normalRes, focusRes);
            int indicatorPadding = AppUtils.dp2px(context, 12f);
            indicator.setIndicatorSize(indicatorMargin, indicatorMargin, indicatorPadding, indicatorMargin);

            // Set again to 0 further down, before any create() call.
            bannerView.setIndicatorSlideMode(4);
            // Each new holder adds the banner view as another observer on the same Lifecycle.
            lifecycle.addObserver(bannerView);
            // 5000 ms between automatic page turns.
            bannerView.setInterval(5000);
            bannerView.setPageMargin(defPadding);
            // Both reveal widths take the itemWidth computed above.
            bannerView.setRevealWidth(itemWidth, itemWidth);
            bannerView.setPageStyle(8);
            bannerView.setIndicatorView(indicator);
            bannerView.setIndicatorSlideMode(0);
            bannerView.setIndicatorVisibility(0);
            bannerView.setAdapter(new AdvertBannerAdapter(lifecycle, context));
        }

        /**
         * pos indexes the list captured at bind time. The method tracks the advert's id, name and
         * link, then opens its target URL.
         */
        public void onBannerClick(List<AdvertBean> list, View view, int pos) {
            // Throws IndexOutOfBoundsException if pos lies outside the list.
            AdvertBean advert = list.get(pos);
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100101")
                    .withElementName("\u9996\u9875\u9876\u90e8Banner")
                    .put("ad_id", advert.adId)
                    .put("ad_name", advert.adName)
                    .put("ad_link", advert.targetUrl)
                    .track2();
            AppUtils.openUrl(bannerView.getContext(), advert.targetUrl);
        }
    }

    public static class AdvertBannerAdapter extends app.banner.BannerAdapter<AdvertBean> {
        public final Context context;

        public AdvertBannerAdapter(Lifecycle lifecycle, Context context) {
            this.context = context;
        }
    }
}
