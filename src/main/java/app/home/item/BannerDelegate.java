package app.home.item;

import android.content.Context;
import android.graphics.BitmapFactory;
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
import app.net.AppUtils;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.home.bean.AdvertItem;
import library.adapter.base.BaseQuickAdapter;
import library.adapter.base.BaseViewHolder;

public class BannerDelegate extends ItemProvider {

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
        // Matches AdvertItem.getItemType().
        return 101;
    }

    @Override
    public void convert(BaseViewHolder base, Object o, int position) {
        BannerViewHolder vh = (BannerViewHolder)base;
        AdvertItem bean = (AdvertItem)o;
        // The title is set even when the item or its list is null.
        vh.setText(R.id.iv_title, R.string.home_popular);

        if(null != bean && null != bean.items) {
            List<AdvertBean> items = bean.items;
            BannerViewPager<AdvertBean> bannerView = vh.bannerView;
            // Both callbacks capture this items list, so clicks and exposures use the data bound
            // at this position.
            bannerView.mOnPageClickListener = (anchor, pos) -> vh.onBannerClick(items, anchor, pos);
            bannerView.onPageChangeCallback = new BannerPageChangeListener(vh, items);
            bannerView.h(items);
        }

        // Registered whatever the data, so More works even without banner items.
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
        // Only tv_more is handled, and the item itself is not read.
        if(id == R.id.tv_more) {
            CouponNavigator.navigateToPromoCenter(mContext);
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100604")
                    .withElementName("home_banner_more_button")
                    .track();
        }
        return true;
    }

    /**
     * Configures the banner and indicator once per holder. convert() only supplies the data.
     */
    public static class BannerViewHolder extends ChildClickViewHolder {

        public final BannerViewPager<AdvertBean> bannerView;
        /**
         * Holds the exposure for the page now shown. BannerPageChangeListener replaces it on each
         * page change.
         */
        public ExposureEventBuilder tracker;//曝光

        public BannerViewHolder(Lifecycle lifecycle, View v) {
            super(v);
            this.bannerView = getView(R.id.banner_view);
            DrawableIndicator indicator = getView(R.id.indicator_view);

            Context context = bannerView.getContext();
            int defPadding = AppUtils.dp2px(context, 12f);//item margin 水平宽度
            // Example for itemWidth below: with a 1080 px screen and 36 px padding, (1080 − 915 −
            // 72) / 2 = 46.5, truncated to 46 px.
            double screenWidth = AppUtils.getCachedScreenWidth(context);

            // 两侧露出的宽度：当前页占屏宽的 0.8472，再减去两侧的 margin
            int itemWidth = (int) ((screenWidth - 0.8472222222222222 * screenWidth - defPadding * 2) / 2.0);

            int indicatorMargin = AppUtils.dp2px(context, 5f);
            int indicatorItemSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            if (indicatorItemSize >= 0) {
                indicator.h = indicatorItemSize;
                indicator.postInvalidate();
            }
            int normalRes = R.drawable.common_indicator_normal;
            int focusRes = R.drawable.common_indicator_focus;
            indicator.mNormalBitmap = BitmapFactory.decodeResource(indicator.getResources(), normalRes);
            indicator.mCheckedBitmap = BitmapFactory.decodeResource(indicator.getResources(), focusRes);
            // BitmapFactory returns null for resources it cannot decode as a bitmap. Each image
            // then falls back to indicator.c with the same resource.
            if (indicator.mNormalBitmap == null) {
                indicator.mNormalBitmap = indicator.c(indicator.getContext(), normalRes);
                indicator.mNormalCanResize = false;
            }
            if (indicator.mCheckedBitmap == null) {
                indicator.mCheckedBitmap = indicator.c(indicator.getContext(), focusRes);
                indicator.mCheckCanResize = false;
            }
            indicator.d();
            indicator.postInvalidate();
            int indicatorPadding = AppUtils.dp2px(context, 12f);
            indicator.mIndicatorSize = new DrawableIndicator.IndicatorSize(indicatorMargin, indicatorMargin, indicatorPadding, indicatorMargin);
            indicator.d();
            indicator.postInvalidate();

            bannerView.mBannerManager.getBannerOptions().indicatorOptions.c = 4;
            lifecycle.addObserver(bannerView);
            bannerView.mBannerManager.getBannerOptions().interval = 5000;
            com.zhpan.bannerview.manager.BannerManager manager = bannerView.mBannerManager;
            manager.mBannerOptions.pageMargin = defPadding;
            // The next two settings both take the itemWidth computed above.
            manager.getBannerOptions().revealWidth = itemWidth;
            bannerView.mBannerManager.getBannerOptions().revealWidth = itemWidth;
            bannerView.mBannerManager.getBannerOptions().pageStyle = 8;
            bannerView.isCustomIndicator = true;
            bannerView.mIndicatorView = indicator;
            bannerView.mBannerManager.getBannerOptions().indicatorOptions.c = 0;
            bannerView.mBannerManager.getBannerOptions().e = 0;
            bannerView.mBannerPagerAdapter = new BannerPagerAdapter(lifecycle, context);
        }

        public void onBannerClick(List<AdvertBean> list, View view, int pos) {
            // pos must lie within list, else get() throws IndexOutOfBoundsException.
            AdvertBean advert = list.get(pos);
            // The ad's id, name and link are tracked before the URL is opened.
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100101")
                    .withElementName("\u9996\u9875\u9876\u90e8Banner")
                    .put("ad_id", advert.adId)
                    .put("ad_name", advert.adName)
                    .put("ad_link", advert.targetUrl)
                    .track();
            AppUtils.openUrl(bannerView.getContext(), advert.targetUrl);
        }
    }

    public static class BannerPagerAdapter extends com.zhpan.bannerview.BaseBannerAdapter<AdvertBean> {
        public final Context context;

        public BannerPagerAdapter(Lifecycle lifecycle, Context context) {
            this.context = context;
        }
    }
}
