/*
 * Adapter listing every integer from startValue to endValue inclusive, one text row each. The row
 * equal to selectedValue is drawn in the highlight color and the rest in the normal color. Start
 * 1, end 3 and descending give 3, 2, 1, while a start above the end gives an empty list.
 */
package app.ui.picker;

import androidx.core.content.ContextCompat;

import com.evdetec.common.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CalendarPickerAdapter extends BaseQuickAdapter {

    /**
     * startValue and endValue are kept, but the list is built only once, in the constructor.
     */
    public int startValue;
    public int endValue;
    public boolean isDescending;
    public int selectedValue = -1;
    /** Index of the selected row in the list; reset to 0 when the list is rebuilt. */
    public int selectedIndex;

    public CalendarPickerAdapter(int startValue, int endValue, boolean isDescending, int selectedValue) {
        super(R.layout.common_calender_picker_item, null);
        this.startValue = startValue;
        this.endValue = endValue;
        int start = startValue;
        int end = endValue;
        final List<Integer> items = new ArrayList<>();
        if (isDescending) {
            for (int i = end; i >= start; i--) {
                items.add(i);
            }
        } else {
            for (int i = start; i <= end; i++) {
                items.add(i);
            }
        }
        setNewData(items);

        this.selectedValue = selectedValue;
        this.isDescending = isDescending;
    }

    public void setSelectedValue(int selectedValue) {
        // Only rows holding the old or new value are refreshed, shifted by getHeaderLayoutCount().
        // An unchanged value does nothing.
        if (selectedValue != this.selectedValue) {
            int old = this.selectedValue;
            this.selectedValue = selectedValue;
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                Integer value = (Integer) mData.get(i);
                // value is unboxed for the comparison, so -1 matches a row only if the range
                // includes -1.
                if (old == value || selectedValue == value) {
                    notifyItemChanged(i + getHeaderLayoutCount());
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items are the Integer values built in the constructor, unboxed here for display and the
        // selection check.
        int timeValue = (int) item;
        helper.setText(R.id.tv_number, String.valueOf(timeValue));
        helper.setTextColor(R.id.tv_number, ContextCompat.getColor(mContext, timeValue == selectedValue ? R.color.common_f7a700 : R.color.common_color_333333));

    }

    /**
     * Returns the index in mData, or -1 when absent. Unlike setSelectedValue,
     * getHeaderLayoutCount() is not added.
     */
    public int positionOf(int value) {
        int size =mData.size();
        for (int i = 0; i < size; i++) {
            // Returns the first match, and since the list holds each value once, it is the only
            // match.
            if (value == (Integer) mData.get(i)) {
                return i;
            }
        }
        return -1;
    }
}
