/*
 * Handles a tap on a guide entry's arrow by toggling which entry the guide adapter keeps expanded.
 */
package finance.payment.adapter;

import android.view.View;

import app.ui.click.ThrottledClickListener;

public class VACodeGuideClickListener extends ThrottledClickListener {
    public final VACodeGuideAdapter adapter;
    public final int position;

    public VACodeGuideClickListener(VACodeGuideAdapter adapter, int adapterPosition) {
        this.adapter = adapter;
        position = adapterPosition;
    }

    @Override
    public void onThrottledClick(View v) {
        // Tapping the open entry collapses it by setting -1. Tapping any other entry opens it; a
        // full refresh then collapses the previously open one.
        int changeTo = position == adapter.selectedPosition ? -1 : position;
        adapter.selectedPosition = changeTo;
        adapter.notifyDataSetChanged();
    }
}
