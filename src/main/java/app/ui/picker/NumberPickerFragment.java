/*
 * Fragment showing a vertical picker of integers read from its arguments, built by newInstance.
 * onViewCreated reads the range, order, default value and header flag, fills a
 * CalendarPickerAdapter, optionally adds a header row standing for -1, scrolls to the default and
 * wires row clicks. Both the header and the rows report the chosen number through listener, which
 * the caller sets directly. Each click handler keeps the header and row highlights exclusive. The
 * remaining overrides forward lifecycle events to the analytics auto-track helper.
 */
package app.ui.picker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.click.ThrottledClickListener;
import core.app.common.ui.decoration.SpacingItemDecoration;

public class NumberPickerFragment extends Fragment {

    public int start;
    public int end;
    public boolean isDes;

    public RecyclerView recyclerView;
    public CalendarPickerAdapter adapter;
    public Activity activity;


    /**
     * Set by the caller after creation; while it is null, selections only update the highlights.
     */
    public OnNumberSelectedListener listener;

    //为true时在列表顶部显示一个【永久】选项
    public boolean showPermanent;

    public int defaultValue;

    private TextView permanentTv;

    /**
     * Packs the values into arguments under the same keys that onViewCreated reads back.
     */
    public static NumberPickerFragment newInstance(int startValue, int endValue, boolean ifShowPermanent, boolean isDescending, int defaultValue) {
        Bundle args = new Bundle();
        args.putInt("start", startValue);
        args.putInt("end", endValue);
        args.putInt("default_value", defaultValue);
        args.putBoolean("show_permanent", ifShowPermanent);
        args.putBoolean("is_des", isDescending);
        NumberPickerFragment fragment = new NumberPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is kept for inflating, colors and the layout manager in onViewCreated.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_recycler_view, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: start, end and defaultValue are 0 and
        // both flags are false.
        if (bundle != null) {
            start = bundle.getInt("start");
            end = bundle.getInt("end");
            // A missing default becomes -1, the same value the header reports, so the header
            // starts highlighted.
            defaultValue = bundle.getInt("default_value", -1);
            showPermanent = bundle.getBoolean("show_permanent");
            isDes = bundle.getBoolean("is_des");
        }
        adapter = new CalendarPickerAdapter(start, end, isDes, defaultValue);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (showPermanent) {
            // The header reuses the row layout so it looks like a row. Adding it shifts row
            // adapter positions by one, which setSelectedValue accounts for through
            // getHeaderLayoutCount.
            View headerView = LayoutInflater.from(activity).inflate(R.layout.common_calender_picker_item, recyclerView, false);
            TextView mTv = headerView.findViewById(R.id.tv_number);
            mTv.setText(R.string.common_life_time);
            mTv.setTextColor(ContextCompat.getColor(activity, defaultValue == -1 ? R.color.common_f7a700 : R.color.common_color_333333));
            adapter.addHeaderView(headerView);
            permanentTv = mTv;
            // Highlights the header, clears the row highlights and reports -1 to the listener.
            headerView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    mTv.setTextColor(ContextCompat.getColor(activity, R.color.common_f7a700));
                    // -1 clears whichever row was highlighted, unless the range itself contains
                    // -1.
                    adapter.setSelectedValue(-1);
                    if (listener != null) {
                        listener.onNumberSelected(-1);
                    }
                }
            });
        }
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        recyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        //定位到指定位置
        int position = adapter.positionOf(this.defaultValue);
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
        adapter.setOnItemClickListener((presenter, clickView, position1) -> {
            // A null item leaves the selection and the listener untouched.
            Integer value = (Integer) adapter.getItem(position1);
            if (value != null) {
                adapter.setSelectedValue(value);
                if (permanentTv != null) {
                    // Picking a row un-highlights the header when there is one.
                    permanentTv.setTextColor(ContextCompat.getColor(activity, R.color.common_color_333333));
                }
                if (listener != null) {
                    listener.onNumberSelected(value);
                }
            }
        });
        // Reports the created view to the analytics auto-track helper.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives -1 from the header and the row's value otherwise.
     */
    public interface OnNumberSelectedListener {
        void onNumberSelected(int numberSelected);
    }
}
