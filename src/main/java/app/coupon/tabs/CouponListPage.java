package app.coupon.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.ui.page.BasePage;

import com.evdetec.promotion.coupon.bean.CouponBean;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds the coupons offered for product prodId.
 */
public class CouponListPage extends BasePage {
    public String prodId;
    public CouponBean selectedCoupon;
    public List<CouponBean> allCoupons;
    public List<CouponBean> applicableCoupons;
    public List<CouponBean> inapplicableCoupons;

    public CouponListPage(String prodId, CouponBean selectedCoupon, List<CouponBean> allCoupons) {
        this.prodId = prodId;
        this.selectedCoupon = selectedCoupon;
        this.allCoupons = allCoupons;
    }

    @Override
    public void onPageCreated(AppCompatDialogFragment pctx, View view, Bundle savedInstanceState) {
        // The two filters are complements, so each coupon lands in exactly one list. A coupon with
        // null prodIds counts as inapplicable. With null or empty allCoupons, both lists stay null
        // rather than empty.
        applicableCoupons = allCoupons != null && !allCoupons.isEmpty() ? allCoupons.stream().filter(it -> it.getProdIds() != null && it.getProdIds().contains(prodId)).collect(Collectors.toList()) : null;
        inapplicableCoupons = allCoupons != null && !allCoupons.isEmpty() ? allCoupons.stream().filter(it -> it.getProdIds() == null || !it.getProdIds().contains(prodId)).collect(Collectors.toList()) : null;
        super.onPageCreated(pctx, view, savedInstanceState);
    }
}
