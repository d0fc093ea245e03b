package app.experience.adapter;

import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.experience.bean.ExpCouponBean;

import app.net.AppUtils;
import app.ui.adapter.ChildClickViewHolder;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

public class ExpCouponAdapter extends c_2 {
    public int layoutType;

    public ExpCouponAdapter(int layoutType) {
        super(R.layout.finance_item_experience_coupon, null);
        this.layoutType = layoutType;
    }

    @Override
    public void i(e_2 holder, Object object) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        ExpCouponBean item = (ExpCouponBean) object;
        helper.j(R.id.tv_name,item.couponProdName);
        helper.j(R.id.tv_amount, AppUtils.formatMoney(item.xpGold));
        helper.j(R.id.tv_period, t.getString(R.string.finance_experience_period,item.couponTenorTxt));
        // Types 2 and 3 show expiry with formatDateByMode mode 1; every other type uses
        // formatDefaultDate.
        helper.j(R.id.tv_time, t.getString(R.string.finance_experience_expires
                ,(2 == layoutType || 3 == layoutType)? AppUtils.formatDateByMode(item.expiryTime, 1) : AppUtils.formatDefaultDate(item.expiryTime)));
        // btn gets true only for type 1.
        helper.g(R.id.btn, 1 == layoutType);
        helper.m(R.id.btn);
        // Each branch sets both layout_return and tv_tag; keep that when adding a type so no row
        // carries another type's setting. Only type 2 fills yesterday's return. Types 3 and 4
        // share the expired background and grey colour and differ only in text.
        if (2 == layoutType) {
            helper.i(R.id.tv_title_return, R.string.finance_return_yesterday);
            helper.j(R.id.tv_return_yesterday, AppUtils.formatMoney(item.dailyAppendInst));
            helper.g(R.id.layout_return, true);
            helper.i(R.id.tv_tag, R.string.finance_active);
            helper.d(R.id.tv_tag, R.drawable.finance_experience_active_bg);
            helper.k(R.id.tv_tag, ContextCompat.getColor(t, R.color.common_e0a03e));
            helper.g(R.id.tv_tag, true);
        } else if (3 == layoutType) {
            helper.g(R.id.layout_return, false);
            helper.i(R.id.tv_tag, R.string.finance_end);
            helper.d(R.id.tv_tag, R.drawable.finance_experience_expired_bg);
            helper.k(R.id.tv_tag, ContextCompat.getColor(t, R.color.common_color_999999));
            helper.g(R.id.tv_tag, true);
        } else if (4 == layoutType) {
            helper.g(R.id.layout_return, false);
            helper.i(R.id.tv_tag, R.string.finance_expired);
            helper.d(R.id.tv_tag, R.drawable.finance_experience_expired_bg);
            helper.k(R.id.tv_tag, ContextCompat.getColor(t, R.color.common_color_999999));
            helper.g(R.id.tv_tag, true);
        } else {
            // Type 1 and any unlisted type pass false for both.
            helper.g(R.id.layout_return, false);
            helper.g(R.id.tv_tag, false);
        }
    }

}
