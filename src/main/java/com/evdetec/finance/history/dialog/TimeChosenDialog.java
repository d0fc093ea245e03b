/*
 * Bottom dialog that lists time ranges and lets the user pick one. onViewCreated sets up the list,
 * reads the current choice and channel type from the arguments, builds one TimeChosenItem per
 * resource entry and marks the entry whose chosenType matches the current choice. A tap moves the
 * mark, closes the dialog and passes the tapped item to listener, which onDestroy clears.
 */
package com.evdetec.finance.history.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.history.bean.TimeChosenItem;

import app.finance.history.adapter.ChosenTimeAdapter;
import core.app.common.ui.decoration.SpacingItemDecoration;
import app.ui.dialog.BaseBottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimeChosenDialog extends BaseBottomDialog {

    /**
     * Set by the caller before the dialog is shown; if it stays null, a tap only closes the
     * dialog.
     */
    public TimeChosenListener listener;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public ChosenTimeAdapter adapter;

    /**
     * Current choice from the time_info argument; only its chosenType is compared against the list
     * values.
     */
    public TimeChosenItem initialTime;

    /**
     * Only the exact value ICORE switches both resource arrays to their icore variants; null or
     * any other value uses the default arrays.
     */
    public String channelType;

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.finance_history_select_time));

        adapter = new ChosenTimeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.bindToRecyclerView(mRecyclerView);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        builder.includeEdge = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        adapter.mOnItemClickListener = this::onItemClick;

        // Stays -1 when no entry matches, and then no row is marked.
        int index = -1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            initialTime = arguments.getParcelable("time_info");
            channelType = arguments.getString("channel_type");
        }
        // Labels and values are read as parallel arrays: label i pairs with value i, so the value
        // array must be at least as long as the label array, or the loop throws.
        String[] strings = getResources().getStringArray("ICORE".equals(channelType) ? R.array.finance_time_items_icore : R.array.finance_time_items);
        int[] values = getResources().getIntArray("ICORE".equals(channelType) ? R.array.finance_time_items_icore_values : R.array.finance_time_items_values);
        List<TimeChosenItem> items = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            TimeChosenItem item = new TimeChosenItem();
            item.chosenType = values[i];
            item.timeText = strings[i];
            items.add(item);

            // If several values equal the current chosenType, the last matching index wins.
            if (initialTime != null && initialTime.chosenType == item.chosenType) {
                index = i;
            }
        }

        adapter.setNewData(items);

        // Same refresh as in onItemClick: redraw the previously marked row, if the adapter had
        // one, then the newly marked row.
        if (index >= 0) {
            int oldPosition = adapter.selectedIndex;
            adapter.selectedIndex = index;
            if (oldPosition >= 0) {
                adapter.notifyItemChanged(oldPosition);
            }
            adapter.notifyItemChanged(adapter.selectedIndex);
        }
    }

    /**
     * Moves the mark to the tapped row and redraws both rows, then closes before reporting; the
     * listener receives the tapped item as it is stored in the adapter's list.
     */
    public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
        int oldPosition = adapter.selectedIndex;
        adapter.selectedIndex = position;
        if (oldPosition >= 0) {
            adapter.notifyItemChanged(oldPosition);
        }
        adapter.notifyItemChanged(adapter.selectedIndex);

        dismiss();
        if (listener != null)
            listener.onTimeChosen((TimeChosenItem) adapter.getItem(position));
    }

    @Override
    public void onDestroy() {
        // Drops the listener so the destroyed dialog no longer holds a reference to its caller.
        listener = null;
        super.onDestroy();
    }

    public interface TimeChosenListener {
        void onTimeChosen(TimeChosenItem chosenType);
    }
}
