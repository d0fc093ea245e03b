/*
 * Handles taps on a coupon row's detail toggle. It logs a click event, sets the adapter's
 * expandedPosition to this row or to -1, and asks the adapter to rebind the affected rows so
 * convert redraws them.
 */
package promotion.coupon.adapter;

import android.view.View;

import com.evdetec.promotion.R;

import app.common.CommonUtils;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.click.ThrottledClickListener;

public final class CouponDetailToggleListener extends ThrottledClickListener {

    public final CouponAdapter adapter;
    public final ChildClickViewHolder helper;

    public CouponDetailToggleListener(CouponAdapter adapter, ChildClickViewHolder helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public void onThrottledClick(View view) {
        CommonUtils.trackClick("510", "Neo_Coupon_Page", "510005", "apply_button");
        View infoView = helper.getView(R.id.tv_info);
        int previousPosition = adapter.expandedPosition;
        // The visibility of tv_info decides the direction: GONE expands this row, anything else
        // collapses. Example: row 2 expanded, tap row 5 of 10, then expandedPosition becomes 5 and
        // rows 2 and 5 are rebound.
        if (infoView.getVisibility() == View.GONE) {
            adapter.expandedPosition = helper.getLayoutPosition();
        } else {
            adapter.expandedPosition = -1;
        }
        // When the newly expanded row is the last item, the whole list is redrawn instead of just
        // the two rows.
        if (adapter.expandedPosition == adapter.getItemCount() - 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(helper.getLayoutPosition());
        }
    }
}
