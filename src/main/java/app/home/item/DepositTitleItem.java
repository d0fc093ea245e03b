/*
 * Renders the deposit recommendation title row as a list item and handles taps on its more link.
 * convert sets a fixed title and registers tv_more as a child-click target. onItemChildClick logs
 * a click event for tv_more and then switches to the deposit tab.
 */
package app.home.item;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.cyvotix.business.card.bean.DepositTitle;
import com.evdetec.home.R;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.analytics.event.ClickEventBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 存款推荐标题
 */
public class DepositTitleItem extends ItemProvider {
    @Override
    public int layout() {
        return R.layout.home_item_title;
    }

    @Override
    public int viewType() {
        // View type 2 ties DepositTitle rows to this provider.
        return 2;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ChildClickViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        DepositTitle title = (DepositTitle) data;

        // The title is a fixed string resource, so the DepositTitle data is cast but none of its
        // fields are read.
        viewHolder.setText(R.id.iv_title, R.string.home_deposit_title);
        // Taps on tv_more reach onItemChildClick only through this registration.
        viewHolder.addOnClickListener(R.id.tv_more);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        DepositTitle title = (DepositTitle) data;
        if (view.getId() == R.id.tv_more) {
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100614")
                    .withElementName("hot_deposit_more_button")
                    .track2();

            AppUtils.navigateToDepositTab();
        }
        // Returns true for every child id, including ids other than tv_more.
        return true;
    }
}
