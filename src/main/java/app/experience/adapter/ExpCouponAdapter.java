/*
 * Binds experience-coupon items into one row layout. The layoutType passed to the constructor
 * picks, for the whole adapter, the expiry date format, the flag for the button and which tag
 * text, background and colour the row shows. Clicks on the button are registered as child clicks,
 * so the host receives them through the adapter's child-click handling.
 */
package app.experience.adapter;

import app.bank.common.net.AppUtils;
import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpCouponAdapter extends BaseQuickAdapter<ExpCouponBean, ChildClickViewHolder> {
    /**
     * Read on every bind, so all rows share one mode. Values 2, 3 and 4 each style the tag, and
     * every other value takes the final else branch.
     */
    public int layoutType;

    public ExpCouponAdapter(int layoutType) {
        super(R.layout.finance_item_experience_coupon, null);
        this.layoutType = layoutType;
    }

    @Override
    public void convert(ChildClickViewHolder holder, ExpCouponBean object) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        ExpCouponBean item = (ExpCouponBean) object;
        helper.setText(R.id.tv_name,item.couponProdName);
        helper.setText(R.id.tv_amount, AppUtils.formatMoney(item.xpGold));
        helper.setText(R.id.tv_period, mContext.getString(R.string.finance_experience_period,item.couponTenorTxt));
        helper.setText(R.id.tv_time, mContext.getString(R.string.finance_experience_expires
                ,(2 == layoutType || 3 == layoutType)? AppUtils.formatDateByMode(item.expiryTime, 1) : AppUtils.formatDefaultDate(item.expiryTime)));
        // The flag is true only for type 1. The click listener below is added for every type.
        helper.setGone(R.id.btn, 1 == layoutType);
        helper.addOnClickListener(R.id.btn);
        // Only type 2 fills the return row with dailyAppendInst and passes true for layout_return.
        // Types 3 and 4 share the same tag background and grey colour and differ only in the tag
        // text.
        if (2 == layoutType) {
            helper.setText(R.id.tv_title_return, R.string.finance_return_yesterday);
            helper.setText(R.id.tv_return_yesterday, AppUtils.formatMoney(item.dailyAppendInst));
            helper.setGone(R.id.layout_return, true);
            helper.setText(R.id.tv_tag, R.string.finance_active);
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.finance_experience_active_bg);
            helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.common_e0a03e));
            helper.setGone(R.id.tv_tag, true);
        } else if (3 == layoutType) {
            helper.setGone(R.id.layout_return, false);
            helper.setText(R.id.tv_tag, R.string.finance_end);
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.finance_experience_expired_bg);
            helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.common_color_999999));
            helper.setGone(R.id.tv_tag, true);
        } else if (4 == layoutType) {
            helper.setGone(R.id.layout_return, false);
            helper.setText(R.id.tv_tag, R.string.finance_expired);
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.finance_experience_expired_bg);
            helper.setTextColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.common_color_999999));
            helper.setGone(R.id.tv_tag, true);
        } else {
            helper.setGone(R.id.layout_return, false);
            helper.setGone(R.id.tv_tag, false);
        }
    }

}
