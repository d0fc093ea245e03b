/*
 * Renders view-type 6 recommended deposit product rows and handles their taps. convert registers
 * an exposure event tied to the provider's Lifecycle. It then fills the rate, the term and
 * starting amount, an optional prime-rate label, up to two tags and up to two selling points. A
 * tap on the row or on its button opens the product detail screen by product id; only the button
 * tap logs a click event.
 */
package deposit.home.provider;

import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.cyvotix.business.deposit.bean.DepositProduct;
import com.cyvotix.business.deposit.bean.DepositProductTag;
import com.evdetec.finance.R;

import app.analytics.event.ExposureEventBuilder;
import deposit.home.model.RecommendProductItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendProductProvider extends ItemProvider {

    /**
     * Lifecycle given to every exposure watcher created in convert. The caller supplies it once at
     * construction, and every bound row shares it.
     */
    public Lifecycle lifecycle;

    public RecommendProductProvider(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_remmend_product;
    }

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        final ChildClickViewHolder holder = new ChildClickViewHolder(view);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The bottom margin is cleared to 0 only when the item's layout params are
        // ConstraintLayout params; other param types keep their margins.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) lp;
            params.bottomMargin = 0;
        }
        return holder;
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) vh;
        RecommendProductItem recommendProductItem = (RecommendProductItem) items;
        DepositProduct depositProduct = recommendProductItem.depositProduct;

        // track
        ExposureEventBuilder builder = new ExposureEventBuilder();
        // Fixed page and element ids identify this row's exposure event; the product's category,
        // name, term and rate are attached as extra fields.
        builder.withPageId("400");
        builder.withPageName("Deposit_Home_Page");
        builder.withElementId("400007");
        builder.withElementName("hot_deposit_view");
        builder.put("product_type_name", depositProduct.getSellCategory());
        builder.put("product_name", depositProduct.getProdName());
        builder.put("deposit_tenor", depositProduct.getTerm());
        builder.put("deposit_rate", depositProduct.getRate());
        // Each bind builds a fresh builder and calls watch with the root view and the provider's
        // lifecycle.
        builder.watch(this.lifecycle, holder.getView(R.id.root));

        // 设置数据
        holder.setText(R.id.iv_rate, AppUtils.formatPercent(depositProduct.getRate()));
        // The term text and the starting-amount text are joined through the common_combine_format
        // string.
        holder.setText(R.id.iv_idr, mContext.getString(R.string.common_combine_format,
                depositProduct.getTermTxt(), depositProduct.getStartingAmountTxt()));
        holder.addChildClickViewIds(R.id.btn);
        // 第一项才需要上面的“背景”
        holder.setVisible(R.id.iv_back, position == 0);

        // 是否显示超高利率标签
        if (depositProduct.getPrimeRate() > 0) {
            // A positive prime rate shows the extra-rate label with a sign flag; zero or negative
            // hides it.
            holder.setVisible(R.id.iv_add_rate, true);
            holder.setText(R.id.iv_add_rate, AppUtils.formatPercentWithFlag(depositProduct.getPrimeRate(), true));
        } else {
            holder.setVisible(R.id.iv_add_rate, false);
        }

        // 是否显示标签
        int tagCount = depositProduct.getTag() != null ? depositProduct.getTag().size() : 0;
        // 如果只有1个标签
        if (tagCount == 1 && depositProduct.getTag().get(0) != null) {
            // A single non-null tag goes to tv_tag1. With no tags, or a lone null tag, both tag
            // views are hidden below.
            holder.setVisible(R.id.tv_tag1, true);
            // A lone tag uses the popular background on tv_tag1.
            holder.setBackgroundRes(R.id.tv_tag1, R.drawable.common_popular_corner_bg);
            holder.setText(R.id.tv_tag1, depositProduct.getTag().get(0).getDesc());
            holder.setVisible(R.id.tv_tag2, false);
        }
        // 有多个标签
        else if (tagCount >= 2) {
            // With two or more tags, only the first two are shown, in swapped slots. Tag 0 goes to
            // tv_tag2 with the popular_2 background, and tag 1 goes to tv_tag1 with the hot
            // background. A null entry hides its slot.
            for (int i = 0; i < 2; i++) {
                // tagCount is at least 2 in this branch, so the i < tagCount guard holds for both
                // passes.
                DepositProductTag tag = i < tagCount ? depositProduct.getTag().get(i) : null;
                int id;
                if (i == 0) {
                    id = R.id.tv_tag2;
                    holder.setBackgroundRes(id, R.drawable.common_popular_corner_2_bg);
                } else {
                    id = R.id.tv_tag1;
                    holder.setBackgroundRes(id, R.drawable.common_hot_corner_bg);
                }
                if (tag == null)
                    holder.setVisible(id, false);
                else {
                    holder.setVisible(id, true);
                    holder.setText(id, tag.getDesc());
                }
            }
        } else {
            holder.setVisible(R.id.tv_tag1, false);
            holder.setVisible(R.id.tv_tag2, false);
        }

        // 显示最多2个产品亮点
        List<String> points = depositProduct.getSellingPoints();
        // A null selling-point list counts as zero points, hiding both point views. A list of
        // three shows only the first two, and a null element hides its slot.
        int pointCnt = points != null ? points.size() : 0;
        for (int i = 0; i < 2; i++) {
            String point = i < pointCnt ? points.get(i) : null;

            // Slot 0 maps to tv_point1 and slot 1 to tv_point2.
            int id = i == 0? R.id.tv_point1 : R.id.tv_point2;
            if (point == null) {
                holder.setVisible(id, false);
            }
            else {
                holder.setVisible(id, true);
                holder.setText(id, point);
            }
        }
    }

    @Override
    public boolean onItemClick(BaseQuickAdapter adapter, View view, Object items, int position) {
        // A row tap opens the product detail by product id without logging a click event.
        RecommendProductItem recommendProductItem = (RecommendProductItem) items;
        DepositProduct depositProduct = recommendProductItem.depositProduct;
        // to detail
        AppUtils.navigateToNeoUltima(mContext, depositProduct.getProductId());
        return true;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object items, int position) {
        RecommendProductItem recommendProductItem = (RecommendProductItem) items;

        // Only the btn id registered in convert is handled; the logged click event is the one
        // difference from a row tap.
        if (view.getId() == R.id.btn) {
            CommonUtils.trackClick("400", "Deposit_Home_Page", "400008", "hot_deposit_click");

            DepositProduct depositProduct = recommendProductItem.depositProduct;
            AppUtils.navigateToNeoUltima(mContext, depositProduct.getProductId());
        }
        // Returns true even for other ids, consuming the event.
        return true;
    }
}
