/*
 * Handles a tap on a rollover term in the rollover dialog's list. After sending a click event, it
 * makes the tapped item the only checked one and shows its title on the activity's rollover view.
 */
package opendeposit.ui;

import android.view.View;

import com.evdetec.finance.opendeposit.activity.OpenDepositActivity;
import com.evdetec.finance.opendeposit.bean.RolloverTermBean;

import app.analytics.event.ClickEventBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RolloverTermClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final OpenDepositActivity activity;

    public RolloverTermClickListener(OpenDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("402005")
                .withElementName("展期弹窗-点选展期")
                .track2();

        // Every item is unchecked first, so at most one stays checked. The adapter data must hold
        // RolloverTermBean items, or this loop throws ClassCastException.
        List<RolloverTermBean> list = adapter.getData();
        for (RolloverTermBean bean : list) {
            bean.setCheck(false);
        }

        // selectedRollover is set before its title and checked flag are used, so it must not be
        // null at this position.
        activity.selectedRollover = (RolloverTermBean) adapter.getItem(position);
        activity.mRolloverView.setText(activity.selectedRollover.getTitle());
        activity.selectedRollover.setCheck(true);
    }
}
