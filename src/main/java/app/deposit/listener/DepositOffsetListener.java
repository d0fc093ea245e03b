/*
 * Callback for the b_2 item decoration that hands each item's rect, position and parent to
 * TimeDepositActivity.applyBottomSpacing, together with a span count fixed at construction.
 */
package app.deposit.listener;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.deposit.activity.TimeDepositActivity;

import f.c.b.d.b.e.b_2;

public final class DepositOffsetListener implements b_2.c_2 {

    public final int spanCount;

    public DepositOffsetListener(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final boolean a(Rect outRect, int position, RecyclerView parent) {
        TimeDepositActivity.applyBottomSpacing(spanCount, outRect, position, parent);
        return true;
    }
}
