/*
 * Tracks banner exposure page by page. When a page is selected, the previous page's tracker is
 * reported only if that page stayed visible for at least its minimum duration. A new tracker is
 * then started for the selected advert and stored on the holder. The holder's tracker field is the
 * state carried from one call to the next.
 */
package app.home.item;

import android.os.SystemClock;

import androidx.viewpager2.widget.ViewPager2;

import com.cyvotix.business.advert.bean.AdvertBean;

import java.util.List;

import app.analytics.event.ExposureEventBuilder;

public class BannerPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BannerDelegate.BannerViewHolder holder;
    public final List<AdvertBean> items;

    public BannerPageChangeListener(BannerDelegate.BannerViewHolder holder, List<AdvertBean> items) {
        super();
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        ExposureEventBuilder previous = holder.tracker;
        // 达到最小曝光时间才上报上一页的曝光
        if (null != previous && previous.startTime > 0L
                && SystemClock.elapsedRealtime() - previous.startTime >= previous.minDuration) {
            previous.track2();
        }
        // position must be a valid index into items, or get() throws.
        AdvertBean bean = items.get(position);
        ExposureEventBuilder tracker = new ExposureEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100603")
                .withElementName("home_banner_view")
                .put("ad_id", bean.adId)
                .put("ad_name", bean.adName)
                .put("ad_link", bean.targetUrl);
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the check
        // above; for example, a start of 10000 checked at 12500 counts as 2500 ms.
        tracker.startTime = SystemClock.elapsedRealtime();
        holder.tracker = tracker;
    }
}
