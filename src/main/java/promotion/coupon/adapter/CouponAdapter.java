/*
 * Binds each CouponBean into a row of a coupon list, styled by the adapter-wide status string and
 * by the coupon's type. convert picks the icon, value format and period line from the coupon type.
 * It builds an optional detail text from product names and description, and shows that text only
 * on the row at expandedPosition. CouponDetailToggleListener, attached to each row, writes
 * expandedPosition and asks the adapter to rebind. setNewData resets the position so it never
 * expands a row of a different list.
 */
package promotion.coupon.adapter;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evdetec.promotion.R;
import com.evdetec.promotion.coupon.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.ChildClickViewHolder;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class CouponAdapter extends BaseQuickAdapter<CouponBean, ChildClickViewHolder> {

    /**
     * Every check compares this against "B": with "B" the row uses the normal icons and a
     * clickable use button, while any other value, null included, greys the row and disables the
     * button.
     */
    public String status;
    // position whose detail text is expanded, -1 for none
    public int expandedPosition;

    public CouponAdapter(String status) {
        super(R.layout.promotion_item_coupon, null);
        this.status = status;
        expandedPosition = -1;
    }

    @Override
    public void convert(ChildClickViewHolder childClickViewHolder, CouponBean couponBean) {
        // Rows for any status other than "B" recolour the value, suffix, tag, period and price
        // texts grey; rows with "B" keep the layout's colours.
        if (!Intrinsics.areEqual("B", this.status)) {
            TextView textView = (TextView) childClickViewHolder.getView(R.id.tv_value);
            Context context = this.mContext;
            textView.setTextColor(context.getResources().getColor(R.color.common_color_999999));
            TextView textView2 = (TextView) childClickViewHolder.getView(R.id.tv_suffix_pa);
            Context context2 = this.mContext;
            textView2.setTextColor(context2.getResources().getColor(R.color.common_color_999999));
            TextView textView3 = (TextView) childClickViewHolder.getView(R.id.tv_tag);
            Context context3 = this.mContext;
            textView3.setTextColor(context3.getResources().getColor(R.color.common_color_999999));
            TextView textView4 = (TextView) childClickViewHolder.getView(R.id.tv_period);
            Context context4 = this.mContext;
            textView4.setTextColor(context4.getResources().getColor(R.color.common_color_999999));
            TextView textView5 = (TextView) childClickViewHolder.getView(R.id.tv_price);
            Context context5 = this.mContext;
            textView5.setTextColor(context5.getResources().getColor(R.color.common_color_999999));
        }
        String couponType = couponBean.getCouponType();
        // a missing coupon type is shown like an experience coupon
        int hashCode = couponType != null ? couponType.hashCode() : 0;
        // The hash comparison only narrows the choice and equals decides, so another type with the
        // same hash falls to the last branch. Example: "A04" shows the denomination as a
        // percentage with the interest period and the per-annum suffix, "A01" shows money with no
        // period line, and anything else shows money with the experience period.
        if (hashCode == 64005 && couponType.equals("A04")) {
            childClickViewHolder.setImageRes(R.id.iv_icon, Intrinsics.areEqual("B", this.status) ? R.drawable.promotion_coupon_img_interest : R.drawable.promotion_coupon_img_interest_disable);
            childClickViewHolder.setText(R.id.tv_value, AppUtils.formatPercentWithFlag(couponBean.getCouponDenomination(), true));
            childClickViewHolder.setVisible(R.id.tv_period, true);
            childClickViewHolder.setText(R.id.tv_period, this.mContext.getString(R.string.promotion_interest_period, couponBean.getDisplayPeriod()));
            childClickViewHolder.setVisible(R.id.tv_suffix_pa, true);
        } else if (hashCode == 64002 && couponType.equals("A01")) {
            childClickViewHolder.setImageRes(R.id.iv_icon, Intrinsics.areEqual("B", this.status) ? R.drawable.promotion_coupon_img_voucher : R.drawable.promotion_coupon_img_voucher_disable);
            childClickViewHolder.setText(R.id.tv_value, AppUtils.formatMoney(couponBean.getCouponDenomination()));
            childClickViewHolder.setVisible(R.id.tv_period, false);
            childClickViewHolder.setVisible(R.id.tv_suffix_pa, false);
        } else {
            childClickViewHolder.setImageRes(R.id.iv_icon, Intrinsics.areEqual("B", this.status) ? R.drawable.promotion_coupon_img_experience : R.drawable.promotion_coupon_img_experience_disable);
            childClickViewHolder.setText(R.id.tv_value, AppUtils.formatMoney(couponBean.getCouponDenomination()));
            childClickViewHolder.setVisible(R.id.tv_period, true);
            childClickViewHolder.setText(R.id.tv_period, this.mContext.getString(R.string.promotion_experience_period, couponBean.getDisplayPeriod()));
            childClickViewHolder.setVisible(R.id.tv_suffix_pa, false);
        }
        // The detail text is a prefix plus product names joined by ", ", then the description on
        // its own line. Example: names X and Y with description D give the prefix, then "X, Y", a
        // newline, then "D"; with no names it is just "D".
        StringBuilder sb = new StringBuilder();
        Collection prodNames = couponBean.getProdNames();
        if (!(prodNames == null || prodNames.isEmpty())) {
            sb.append(this.mContext.getString(R.string.promotion_coupon_available_for));
            // IndexingIterator pairs each name with its index, so the separator is written only
            // before the second and later names.
            Function0 iteratorFactory = prodNames::iterator;
            IndexingIterator indexingIterator = new IndexingIterator((Iterator) ((Function0) iteratorFactory).invoke());
            while (indexingIterator.hasNext()) {
                IndexedValue indexedValue = (IndexedValue) indexingIterator.next();
                if (indexedValue.getIndex() > 0) {
                    sb.append(", ");
                }
                sb.append((String) indexedValue.getValue());
            }
        }
        if (!TextUtils.isEmpty(couponBean.getDesc())) {
            // The newline is added only when something precedes the description, so a lone
            // description starts the text directly.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(couponBean.getDesc());
        }
        // When the built text is empty, the toggle text and arrow are hidden and tv_info is not
        // rewritten.
        if (!TextUtils.isEmpty(sb)) {
            childClickViewHolder.setVisible(R.id.tv_detail, true);
            childClickViewHolder.setVisible(R.id.iv_detail, true);
            childClickViewHolder.setText(R.id.tv_info, sb.toString());
        } else {
            childClickViewHolder.setVisible(R.id.tv_detail, false);
            childClickViewHolder.setVisible(R.id.iv_detail, false);
        }
        childClickViewHolder.setText(R.id.tv_tag, couponBean.getCouponTypeName());
        childClickViewHolder.setText(R.id.tv_name, couponBean.getCouponProdName());
        childClickViewHolder.setText(R.id.tv_price, this.mContext.getString(R.string.promotion_min_principal, AppUtils.formatMoney(couponBean.getMinInvsetAmt())));
        childClickViewHolder.setText(R.id.tv_expires, this.mContext.getString(R.string.promotion_expires_time, AppUtils.formatDefaultDate(couponBean.getExpiryTime())));
        // Registers the use button for the adapter's child-click callbacks; its clickability is
        // set a few steps below from status.
        childClickViewHolder.addChildClickViewIds(R.id.btn_use_now);
        // Only the row whose layout position equals expandedPosition shows its detail text and the
        // collapse arrow; every other row shows the expand arrow.
        childClickViewHolder.setVisible(R.id.tv_info, this.expandedPosition == childClickViewHolder.getLayoutPosition());
        childClickViewHolder.setImageRes(R.id.iv_detail, this.expandedPosition == childClickViewHolder.getLayoutPosition() ? R.drawable.promotion_icon_collapse : R.drawable.promotion_icon_expand);
        childClickViewHolder.setClickable(R.id.btn_use_now, Intrinsics.areEqual("B", this.status));
        // A new listener is created on each bind so it refers to this holder, and it reads the
        // holder's layout position when tapped.
        CouponDetailToggleListener couponDetailToggleListener = new CouponDetailToggleListener(this, childClickViewHolder);
        childClickViewHolder.getView(R.id.iv_detail).setOnClickListener(couponDetailToggleListener);
        childClickViewHolder.getView(R.id.tv_detail).setOnClickListener(couponDetailToggleListener);
    }

    @Override
    public void setNewData(List list) {
        // Reset before the new list is loaded, because expandedPosition indexes the old list and
        // would otherwise expand an unrelated row of the new one.
        expandedPosition = -1;
        super.setNewData(list);
    }

}
