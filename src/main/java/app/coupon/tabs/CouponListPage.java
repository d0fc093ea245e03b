/*
 * Splits the coupon list into coupons that list the current product id and all the others, and
 * shows each group in one page of a two-tab ViewPager2. The page fragments come from the coupon
 * service, receive their list, the selected coupon and the dialog as load callback, and are then
 * handed out by position by the pager adapter. A TabLayoutMediator labels the tabs, and a
 * CouponTabListener reports tab selections.
 */
package app.coupon.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.page.BasePage;

import com.evdetec.finance.R;
import com.evdetec.promotion.coupon.bean.CouponBean;
import com.evdetec.promotion.coupon.service.CouponService;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import f.i.g.a.view.BaseCouponFragment;
import f.i.g.b.navigation.CouponServiceLocatorKt;

import java.util.List;
import java.util.stream.Collectors;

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
        layoutId = R.layout.finance_dialog_coupon_list;
    }

    @Override
    public void onPageCreated(AppCompatDialogFragment pctx, View view, Bundle savedInstanceState) {
        // The two filters are exact complements, so each coupon lands in exactly one list. For
        // example, with prodId "A", a coupon with prodIds [A, B] is applicable, while one with
        // null prodIds or [B] is not. A null or empty allCoupons leaves both lists null, not
        // empty.
        applicableCoupons = allCoupons != null && !allCoupons.isEmpty() ? allCoupons.stream().filter(it -> it.getProdIds() != null && it.getProdIds().contains(prodId)).collect(Collectors.toList()) : null;
        inapplicableCoupons = allCoupons != null && !allCoupons.isEmpty() ? allCoupons.stream().filter(it -> it.getProdIds() == null || !it.getProdIds().contains(prodId)).collect(Collectors.toList()) : null;
        super.onPageCreated(pctx, view, savedInstanceState);
        // Tab 0 holds the coupons that can be chosen, tab 1 the others.
        CouponService service = CouponServiceLocatorKt.getCouponService();
        // The order here fixes the tab order: index 0 is the applicable page and index 1 the
        // inapplicable page. The mediator below labels the tabs on the same positions.
        BaseCouponFragment[] pages = {service.getCouponListFragment(), service.getCouponFragment()};
        pages[0].coupons = applicableCoupons;
        pages[1].coupons = inapplicableCoupons;
        for (BaseCouponFragment page : pages) {
            page.coupon = selectedCoupon;
            page.loadCallback = pctx;
        }
        ViewPager2 pager = view.findViewById(R.id.pager);
        // The adapter hands out the two fragments built above by position, so getItemCount is
        // always 2.
        pager.setAdapter(new FragmentStateAdapter(pctx) {
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        new TabLayoutMediator(tabLayout, pager, (tab, position) ->
                tab.setText(position == 0 ? R.string.finance_available : R.string.finance_unavailable)).attach();
        tabLayout.addOnTabSelectedListener(new CouponTabListener(this));
    }
}
