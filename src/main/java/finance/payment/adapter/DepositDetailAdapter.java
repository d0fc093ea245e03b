/*
 * Renders a deposit's detail list from mixed items, each routed by its getItemType to one of two
 * providers. View type 400 draws a plain key/value row from a HighlightPairItem. View type 401
 * draws a rate row from a PairSectionItem: a title plus up to two extra label/value lines. An item
 * whose type matches neither provider, or that does not implement MultiItemEntity, has no binding
 * here.
 */
package finance.payment.adapter;

import android.util.Pair;
import android.view.View;

import com.evdetec.finance.R;

import java.util.List;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.ui.adapter.MultiItemAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import finance.payment.model.HighlightPairItem;
import finance.payment.model.PairSectionItem;

public class DepositDetailAdapter extends MultiItemAdapter {
    public DepositDetailAdapter() {
        super(true);
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new KeyValueItem());
        mProviderDelegate.registerProvider(new DepositRateItem());
    }

    @Override
    public int getViewType(Object item) {
        // Items must implement MultiItemEntity; the returned type must equal a registered
        // provider's viewType.
        return ((MultiItemEntity) item).getItemType();
    }

    public static class KeyValueItem extends ItemProvider {

        @Override
        public int viewType() {
            // Must match getItemType of the HighlightPairItem entries this provider binds.
            return 400;
        }

        @Override
        public int layout() {
            return R.layout.finance_item_order_detail_deposit_normal;
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView) {
            return new ChildClickViewHolder(itemView);
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            ChildClickViewHolder childViewHolder = (ChildClickViewHolder) helper;
            HighlightPairItem pairItem = (HighlightPairItem) data;
            // Both halves of the pair are cast to CharSequence, so they must hold text values.
            childViewHolder.setText(R.id.key, (CharSequence) pairItem.first);
            childViewHolder.setText(R.id.value, (CharSequence) pairItem.second);
        }

    }

    public static class DepositRateItem extends ItemProvider {

        @Override
        public int viewType() {
            // Must match getItemType of the PairSectionItem entries this provider binds.
            return 401;
        }

        @Override
        public int layout() {
            return R.layout.finance_item_order_detail_deposit_rate;
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView) {
            return new ChildClickViewHolder(itemView);
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            ChildClickViewHolder childViewHolder = (ChildClickViewHolder) helper;
            PairSectionItem sectionItem = (PairSectionItem) data;
            childViewHolder.setText(R.id.rate, sectionItem.title);
            List<Pair<String, String>> pairs = sectionItem.pairs;
            // A null or empty pair list hides the whole extra block. One pair shows the first line
            // and hides the second group. Two or more show both lines; pairs after the second are
            // not shown.
            if (pairs != null && pairs.size() > 0) {
                childViewHolder.setGone(R.id.rate_extra_layout, true);
                childViewHolder.setText(R.id.rate_extra_text, sectionItem.pairs.get(0).first);
                childViewHolder.setText(R.id.rate_extra, sectionItem.pairs.get(0).second);
                if (sectionItem.pairs.size() > 1) {
                    childViewHolder.setGone(R.id.rate_extra_group_2, true);
                    childViewHolder.setText(R.id.rate_extra_text_2, sectionItem.pairs.get(1).first);
                    childViewHolder.setText(R.id.rate_extra_2, sectionItem.pairs.get(1).second);
                } else {
                    childViewHolder.setGone(R.id.rate_extra_group_2, false);
                }
            } else {
                childViewHolder.setGone(R.id.rate_extra_layout, false);
            }
        }

    }

}
