/*
 * Forwards a click on a banner page to the adapter's page listener, then reports the click to the
 * analytics helper; the listener gets a real item index, not the raw adapter position, which runs
 * past the item count when looping.
 */
package app.banner;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.banner.util.PositionUtils;

public class BannerItemClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int position;

    public BannerItemClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (adapter.pageClickListener != null) {
            // The item count is read at click time, so the index is mapped against the current
            // data rather than the data present when the page was bound.
            adapter.pageClickListener.onPageClick(v, PositionUtils.getRealPosition(position, adapter.getRealCount()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
