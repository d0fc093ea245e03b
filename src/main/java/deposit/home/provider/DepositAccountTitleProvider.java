/*
 * Renders the view-type 4 account summary block from a DepositAccountInfoBean. The top shows total
 * assets including XpGold, the left shows yesterday's estimate and the right the cumulative
 * estimate. An XpGold coupon amount is shown only when it is positive.
 */
package deposit.home.provider;

import app.bank.common.net.AppUtils;
import android.view.View;

import app.ui.adapter.ItemProvider;
import com.cyvotix.business.widget.AccountBlockView;
import com.evdetec.finance.R;
import com.evdetec.finance.deposit.bean.DepositAccountInfoBean;

import com.chad.library.adapter.base.BaseViewHolder;

public class DepositAccountTitleProvider extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.finance_time_deposit_item_title_layout;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(BaseViewHolder vh, Object items, int position) {
        // The cast assumes the adapter only hands this provider entries of this bean type; any
        // other object throws ClassCastException.
        DepositAccountInfoBean bean = (DepositAccountInfoBean) items;

        AccountBlockView blockView = vh.getView(R.id.finance_deposit_time_account_id);
        blockView.setTopRightVisiable(false);
        blockView.setTopValue(AppUtils.formatMoney(bean.getTotalAssetWithXpGold()));

        double xGoldAmount = bean.getXpGoldAmount();
        // Zero or negative XpGold hides the coupon amount; only a positive amount is formatted and
        // set.
        if (xGoldAmount <= 0) {
            blockView.setCouponAmountVisibility(false);
        }
        else {
            blockView.setCouponAmount(AppUtils.formatMoney(xGoldAmount));
        }

        // A non-positive yesterday estimate shows "--" rather than a formatted amount, so both 0
        // and -5 render as "--".
        if (bean.getYesterdayEstimated() <= 0) {
            blockView.setLeftValue("--");
        } else {
            blockView.setLeftValue(AppUtils.formatMoney(bean.getYesterdayEstimated()));
        }
        //total estimated
        blockView.setRightValue(AppUtils.formatMoney(bean.getCumulative()));

        // This only registers the top-right image as a child click target; the reaction lives in
        // the adapter's child click listener.
        vh.addOnClickListener(R.id.business_top_right_img_id);
    }
}
