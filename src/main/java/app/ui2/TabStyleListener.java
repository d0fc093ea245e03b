/*
 * Swaps the text appearance of tab labels as the selection changes. The constructor registers the
 * listener on the TabLayout. It then restyles the label of the newly selected tab and the label of
 * the tab just left, and reports each selection to Sensors analytics.
 */
package app.ui2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.evdetec.common.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;
    public int textStyle;
    public int selectedTextStyle;

    public TabStyleListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        this.textStyle = R.style.common_tab_text_style;
        this.selectedTextStyle = R.style.common_tab_select_text_style;
        // The listener acts only on later selection changes. The tab that is already selected
        // keeps its current look until the selection moves.
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // This assumes child 0 of the TabLayout is a container holding one view per tab, in
        // position order. It also assumes child 1 of each tab view is its TextView; any other view
        // type there causes a ClassCastException.
        ViewGroup mViewGroup = ((ViewGroup) tabLayout.getChildAt(0));
        ViewGroup tabs = ((ViewGroup) mViewGroup.getChildAt(tab.getPosition()));
        TextView mTextView = (TextView) tabs.getChildAt(1);
        if (mTextView != null) {
            TextViewCompat.setTextAppearance(mTextView, selectedTextStyle);
            // The color is applied again after the style so that it comes from the TabLayout's tab
            // text colors and not from the style.
            mTextView.setTextColor(tabLayout.getTabTextColors());
        }
        // Tracking runs after restyling, whether or not a label was found.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ViewGroup mViewGroup = ((ViewGroup) tabLayout.getChildAt(0));
        ViewGroup tabs = ((ViewGroup) mViewGroup.getChildAt(tab.getPosition()));
        TextView mTextView = (TextView) tabs.getChildAt(1);
        if (mTextView != null) {
            // The fields are public, so a change to textStyle takes effect on the next unselect.
            TextViewCompat.setTextAppearance(mTextView, textStyle);
            mTextView.setTextColor(tabLayout.getTabTextColors());
        }
    }
}
