/*
 * Binds each CouponBean into a row of a coupon selection dialog. convert formats the value and
 * period by coupon type, then styles the card by the adapter-wide selectable flag. Selectable
 * cards show the check mark and background from the coupon's local check flag and report clicks on
 * the card. Other cards are disabled and show a reason text listing the coupon's products.
 */
package promotion.coupon.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.promotion.R;
import com.evdetec.promotion.coupon.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;
import app.ui.adapter.ChildClickViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CouponSelectAdapter extends BaseQuickAdapter<CouponBean, ChildClickViewHolder> {

    /**
     * Read in convert for each row, so a change shows on rows as they are next bound.
     */
    public boolean selectable;

    public CouponSelectAdapter(boolean selectable) {
        super(R.layout.promotion_dialog_item_coupon, null);
        this.selectable = selectable;
    }

    @Override
    public void convert(ChildClickViewHolder childClickViewHolder, CouponBean couponBean) {
        
        // Reused below as a flag for whether the product text ends with "]"; it has no link to the
        // coupon's check state.
        boolean areEqual = true;
        String couponType = couponBean.getCouponType();
        // a missing coupon type is shown like an experience coupon
        switch (couponType != null ? couponType.hashCode() : 0) {
                // With no break inside the if, a type whose hash matches but whose text differs
                // drops through to the next case and then to default. Example: "A01" shows money
                // with no period, "A04" shows a percentage with interest period and suffix, and
                // anything else shows money with the experience period.
                case 64002:
                    if (couponType.equals("A01")) {
                        childClickViewHolder.setText(R.id.tv_value, AppUtils.formatMoney(couponBean.getCouponDenomination()));
                        childClickViewHolder.setVisible(R.id.tv_period, false);
                        childClickViewHolder.setVisible(R.id.tv_suffix_pa, false);
                        break;
                    }
                case 64005:
                    if (couponType.equals("A04")) {
                        childClickViewHolder.setText(R.id.tv_value, AppUtils.formatPercentWithFlag(couponBean.getCouponDenomination(), true));
                        childClickViewHolder.setVisible(R.id.tv_period, true);
                        childClickViewHolder.setText(R.id.tv_period, this.mContext.getString(R.string.promotion_interest_period, couponBean.getDisplayPeriod()));
                        childClickViewHolder.setVisible(R.id.tv_suffix_pa, true);
                        break;
                    }
            default:
                    childClickViewHolder.setText(R.id.tv_value, AppUtils.formatMoney(couponBean.getCouponDenomination()));
                    childClickViewHolder.setVisible(R.id.tv_period, true);
                    childClickViewHolder.setText(R.id.tv_period, this.mContext.getString(R.string.promotion_experience_period, couponBean.getDisplayPeriod()));
                    childClickViewHolder.setVisible(R.id.tv_suffix_pa, false);
                    break;
        }
        childClickViewHolder.setText(R.id.tv_type, couponBean.getCouponTypeName());
        // The minimum principal here uses formatNumber with its flag set to true.
        childClickViewHolder.setText(R.id.tv_price, this.mContext.getString(R.string.promotion_min_principal, AppUtils.formatNumber(couponBean.getMinInvsetAmt(), true)));
        childClickViewHolder.setText(R.id.tv_expires, this.mContext.getString(R.string.promotion_expires_time, AppUtils.formatDefaultDate(couponBean.getExpiryTime())));
        // The early return keeps the disabled styling below from running on selectable cards.
        if (this.selectable) {
            // getLocalCheck is compared with true by areEqual, so a null flag shows the card
            // unchecked.
            childClickViewHolder.setVisible(R.id.iv_checked, Intrinsics.areEqual(couponBean.getLocalCheck(), true));
            childClickViewHolder.setEnabled(R.id.tv_value, true);
            childClickViewHolder.setEnabled(R.id.tv_type, true);
            childClickViewHolder.setEnabled(R.id.tv_suffix_pa, true);
            childClickViewHolder.setEnabled(R.id.tv_period, true);
            childClickViewHolder.setEnabled(R.id.tv_price, true);
            childClickViewHolder.setVisible(R.id.tv_reason, false);
            childClickViewHolder.setBackgroundRes(R.id.layout_card, Intrinsics.areEqual(couponBean.getLocalCheck(), true) ? R.drawable.promotion_coupon_item_check_bg : R.drawable.promotion_coupon_item_uncheck_bg);
            childClickViewHolder.setEnabled(R.id.layout_card, true);
            // Only selectable cards register layout_card for child-click callbacks.
            childClickViewHolder.addChildClickViewIds(R.id.layout_card);
            return;
        }
        childClickViewHolder.setVisible(R.id.iv_checked, false);
        childClickViewHolder.setEnabled(R.id.tv_value, false);
        childClickViewHolder.setEnabled(R.id.tv_type, false);
        childClickViewHolder.setEnabled(R.id.tv_suffix_pa, false);
        childClickViewHolder.setEnabled(R.id.tv_period, false);
        childClickViewHolder.setEnabled(R.id.tv_price, false);
        childClickViewHolder.setBackgroundRes(R.id.layout_card, R.drawable.promotion_coupon_item_check_disable_bg);
        childClickViewHolder.setVisible(R.id.tv_reason, true);
        int reasonViewId = R.id.tv_reason;
        int reasonResId = R.string.promotion_coupon_no_available_reason;
        Object[] formatArgs = new Object[1];
        // product list printed without its surrounding brackets
        String prodNames = couponBean.getProdNames() == null ? "" : String.valueOf(couponBean.getProdNames());
        // String.valueOf gives the collection's toString text, and one leading "[" and one
        // trailing "]" are each stripped when present. Example: a list printing as "[X, Y]"
        // becomes "X, Y", and a null list becomes an empty string.
        if (StringsKt.startsWith(prodNames, "[", false)) {
            prodNames = prodNames.substring(1);
        }
        if (!prodNames.endsWith("]")) {
            areEqual = false;
        }
        if (areEqual) {
            prodNames = prodNames.substring(0, prodNames.length() - 1);
        }
        formatArgs[0] = prodNames;
        childClickViewHolder.setText(reasonViewId, com.blankj.utilcode.util.StringUtils.getString(reasonResId, formatArgs));
        childClickViewHolder.setEnabled(R.id.layout_card, false);
    }
}
