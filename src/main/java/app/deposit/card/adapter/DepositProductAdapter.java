/*
 * Renders one deposit product row inside a multi-type list whose owner adapter holds the
 * surrounding data. convert reads the previous entry from the owner to decide whether to show a
 * category header. It then fills the tag, term, rate, an optional preferential rate, and a line
 * that combines the start amount with a selling point. Items of view type 3 are treated as
 * DepositCardItem, both the current item and a matching neighbour.
 */
package app.deposit.card.adapter;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;

import com.cyvotix.business.R;
import com.cyvotix.business.card.bean.DepositCardItem;
import com.cyvotix.business.deposit.bean.DepositProductTag;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.ui.adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DepositProductAdapter extends ItemProvider {

    /**
     * Read by position in convert; it must be non-null whenever a row above position 0 is bound.
     */
    public MultiItemAdapter<MultiItemEntity, ChildClickViewHolder> owner;

    public DepositProductAdapter(MultiItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int layout() {
        return R.layout.business_time_item_layout;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ChildClickViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        final ChildClickViewHolder helper1 = (ChildClickViewHolder) helper;
        DepositCardItem depositCardItem = (DepositCardItem) item;

        // 前一项是同一类别的产品时不显示分类头
        boolean isShowHead = true;
        // Header grouping: for A(category 1), B(category 1), C(category 2), B hides its header
        // because A shares its category, while A and C show theirs; position 0 always shows the
        // header.
        int pos = position - 1;
        if (pos >= 0) {
            MultiItemEntity expandableItem = owner.getData().get(pos);
            // Type 3 matches viewType(), so the cast is applied only to deposit rows.
            if (expandableItem.getItemType() == 3
                    && ((DepositCardItem) expandableItem).getSellCategory() == depositCardItem.getSellCategory()) {
                isShowHead = false;
            }
        }
        if (isShowHead) {
            helper1.setVisible(R.id.common_deposit_class_group, true);
            helper1.setText(R.id.common_deposit_class_name, depositCardItem.getCategoryName());
            helper1.setText(R.id.common_deposit_class_descr, depositCardItem.getCategoryWord());
        } else {
            helper1.setVisible(R.id.common_deposit_class_group, false);
        }

        List<DepositProductTag> tagList = depositCardItem.getTag();
        if (tagList != null && !tagList.isEmpty()) {
            helper1.setVisible(R.id.tv_recommend, true);//有标签时显示
            // Only the first tag's description is shown; later tags are ignored.
            DepositProductTag tag = tagList.get(0);
            helper1.setText(R.id.tv_recommend, tag.getDesc());
        } else {
            helper1.setVisible(R.id.tv_recommend, false);//无标签时隐藏
        }
        helper1.setText(R.id.tv_tenor, depositCardItem.getTermTxt());
        //产品卖点
        List<String> sellingPoints = depositCardItem.getSellingPoints();
        String sellingPoint = null;
        if (sellingPoints != null && !sellingPoints.isEmpty()) {
            sellingPoint = sellingPoints.get(0);
        }
        helper1.setText(R.id.tv_percent_rate, AppUtils.formatPercent(depositCardItem.getRate()));
        //是否设置了优惠利率小标签
        if (depositCardItem.getPrimeRate() != 0) {
            helper1.setVisible(R.id.business_preferential_rate, true);
            helper1.setText(R.id.business_preferential_rate, AppUtils.formatPercentWithFlag(depositCardItem.getPrimeRate(), true));
        } else {
            helper1.setVisible(R.id.business_preferential_rate, false);
        }

        // With a selling point, it is joined to the starting amount through common_combine_format;
        // otherwise only the amount text is shown.
        if (!TextUtils.isEmpty(sellingPoint)) {
            helper1.setText(R.id.tv_start_amount, mContext.getString(R.string.common_combine_format, depositCardItem.getStartingAmountTxt(), sellingPoint));
        } else {
            helper1.setText(R.id.tv_start_amount, depositCardItem.getStartingAmountTxt());
        }
        // Registers both the deposit button and the row group as child-click views.
        helper1.addChildClickViewIds(R.id.btn_deposit, R.id.time_item_group_id);
    }

    @Override
    public int viewType() {
        return 3;
    }
}
