/*
 * Click listener for the show-more view of a bank list row; it expands or collapses the nested
 * bank list in place. The view's selected state records whether the list is expanded. Each click
 * flips that state, swaps the label and records a click event. When collapsed, the list must hold
 * exactly the first three banks.
 */
package finance.payment.delegate;

import app.common.CommonUtils;
import android.view.View;

import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.click.ThrottledClickListener;
import finance.payment.adapter.BankVACodeAdapter;
import finance.payment.model.BankListItem;

public class FoldToggleListener extends ThrottledClickListener {

    public final ChildClickViewHolder holder;
    public final BankVACodeAdapter adapter;
    public final int totalCount;
    public final BankListItem item;

    public FoldToggleListener(BankListDelegate delegate, ChildClickViewHolder holder, int totalCount, BankVACodeAdapter adapter, BankListItem item) {
        this.holder = holder;
        this.totalCount = totalCount;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onThrottledClick(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
            holder.setText(R.id.show_more_text, R.string.common_show_more);
            // Collapse back to the first three banks
            for (int i = totalCount; i > 3; i--) {
                adapter.remove(i - 1);
            }
            CommonUtils.newClickEvent("405")
                    .withPageName("Payment_Page")
                    .withElementId("405002")
                    .withElementName("fold_button")
                    .track2();
        } else {
            view.setSelected(true);
            holder.setText(R.id.show_more_text, R.string.common_hide);
            // Inserts banks 3 to totalCount-1 after the three already shown.
            adapter.addData(3, item.banks.subList(3, totalCount));
            new ClickEventBuilder()
                    .withPageId("405")
                    .withPageName("Payment_Page")
                    .withElementId("405003")
                    .withElementName("more_button")
                    .track2();
        }
    }
}
