/*
 * Renders one recommended deposit product as a list item: rate, term and minimum amount, an
 * optional prime-rate bonus, up to two tags and up to two selling points. convert reads each field
 * from the product and registers an exposure watch against the lifecycle given at construction. A
 * tap on the row or on its button logs the same click event and opens the product detail screen by
 * product id.
 */
package app.home.item;

import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.cyvotix.business.card.bean.RecommendCardItem;
import com.cyvotix.business.deposit.bean.DepositProduct;
import com.cyvotix.business.deposit.bean.DepositProductTag;
import com.evdetec.home.R;

import java.util.List;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ExposureEventBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 存款推荐产品
 */
public class RecommendProductItem extends ItemProvider {
    /**
     * Lifecycle passed to the exposure watch registered in each convert.
     */
    public Lifecycle lifecycle;

    public RecommendProductItem(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public int layout() {
        return R.layout.home_item_remmend_product;
    }

    @Override
    public int viewType() {
        // View type 6 binds RecommendCardItem rows to this provider.
        return 6;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ChildClickViewHolder(itemView);
    }

    @Override
    public void convert(BaseViewHolder holder, Object data, int position) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        // The cast fails for any data that is not a RecommendCardItem; the item is then read
        // through its DepositProduct type.
        DepositProduct product = (RecommendCardItem) data;

        viewHolder.setText(R.id.iv_rate, AppUtils.formatPercent(product.getRate()));
        // Term text and starting-amount text are joined through the common_combine_format string
        // resource.
        String idr = mContext.getString(R.string.common_combine_format,
                product.getTermTxt(),
                product.getStartingAmountTxt());
        viewHolder.setText(R.id.iv_idr, idr);
        viewHolder.addOnClickListener(R.id.btn);

        //加息
        if (product.getPrimeRate() > 0) {
            // The bonus label shows only for a prime rate above zero; zero or negative hides it.
            viewHolder.setGone(R.id.iv_add_rate, true);
            viewHolder.setText(R.id.iv_add_rate, AppUtils.formatPercentWithFlag(product.getPrimeRate(), true));
        } else {
            viewHolder.setGone(R.id.iv_add_rate, false);
        }

        //标签
        int tagSize = product.getTag() != null ? product.getTag().size() : 0;
        // A null tag list counts as zero tags and hides both tag views. A single tag goes into
        // tv_tag1 with the popular background. If that single tag is null, only the last branch
        // matches and both views are hidden.
        if (tagSize == 1 && product.getTag().get(0) != null) {
            viewHolder.setGone(R.id.tv_tag1, true);
            viewHolder.setBackgroundRes(R.id.tv_tag1, R.drawable.common_popular_corner_bg);
            viewHolder.setText(R.id.tv_tag1, product.getTag().get(0).getDesc());
            viewHolder.setGone(R.id.tv_tag2, false);
        } else if (tagSize >= 2) {
            // With two or more tags only the first two are used, in reverse view order. Tag 0 goes
            // to tv_tag2 with popular_corner_2 and tag 1 to tv_tag1 with the hot background; a
            // null list element hides its view.
            for (int i = 0; i < 2; i++) {
                DepositProductTag tag = i < tagSize ? product.getTag().get(i) : null;

                int tagViewId = 0;
                if (i == 0) {
                    tagViewId = R.id.tv_tag2;
                    viewHolder.setBackgroundRes(tagViewId, R.drawable.common_popular_corner_2_bg);
                } else {
                    tagViewId = R.id.tv_tag1;
                    viewHolder.setBackgroundRes(tagViewId, R.drawable.common_hot_corner_bg);
                }

                if (tag == null) {
                    viewHolder.setGone(tagViewId, false);
                } else {
                    viewHolder.setGone(tagViewId, true);
                    viewHolder.setText(tagViewId, tag.getDesc());
                }
            }
        } else {
            viewHolder.setGone(R.id.tv_tag1, false);
            viewHolder.setGone(R.id.tv_tag2, false);
        }

        //卖点
        List<String> sellingPoints = product.getSellingPoints();
        // Selling points fill tv_point1 and tv_point2 in order: a list of three shows the first
        // two, a list of one hides tv_point2, and a null entry hides its view.
        int descSize = sellingPoints != null ? sellingPoints.size() : 0;
        for (int i = 0; i < 2; i++) {
            String data1 = i < descSize ? sellingPoints.get(i) : null;
            int ntvId = i == 0 ? R.id.tv_point1 : R.id.tv_point2;
            if (data1 == null) {
                viewHolder.setGone(ntvId, false);
            } else {
                viewHolder.setGone(ntvId, true);
                viewHolder.setText(ntvId, data1);
            }
        }

        // The exposure watch is on the whole item view and carries the same product fields that
        // the click events send.
        new ExposureEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100612")
                .withElementName("hot_deposit_view")
                .put("product_type_name", product.getCategoryName())
                .put("product_name", product.getProdName())
                .put("deposit_tenor", product.getTermTxt())
                .watch(lifecycle, viewHolder.itemView);
    }

    /**
     * Row taps and button taps run identical tracking and navigation, so a change here has to be
     * repeated in onItemChildClick.
     */
    @Override
    public boolean onItemClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        DepositProduct product = (RecommendCardItem) data;
        new ClickEventBuilder()
                .withPageId("100")
                .withPageName("Home_Page")
                .withElementId("100613")
                .withElementName("hot_deposit_click")
                .put("product_type_name", product.getCategoryName())
                .put("product_name", product.getProdName())
                .put("deposit_tenor", product.getTermTxt())
                .track2();
        //打开产品详情页
        AppUtils.navigateToNeoUltima(mContext, product.getProductId());
        return true;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        DepositProduct product = (RecommendCardItem) data;
        // Only the button id is acted on, but true is returned for any id.
        if (view.getId() == R.id.btn) {
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100613")
                    .withElementName("hot_deposit_click")
                    .put("product_type_name", product.getCategoryName())
                    .put("product_name", product.getProdName())
                    .put("deposit_tenor", product.getTermTxt())
                    .track2();

            //打开产品详情页
            AppUtils.navigateToNeoUltima(mContext, product.getProductId());
        }
        return true;
    }
}
