/*
 * Shows the user's coupons in three swipeable tabs: available, used and expired. initViews sets up
 * three parts. A ViewPager2 adapter builds one CouponListFragment per page and puts a status code
 * in its arguments. A TabLayoutMediator titles the tabs. A page callback reports a tab event each
 * time a page is selected and is removed again in onDestroy.
 */
package com.evdetec.promotion.coupon.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evdetec.common.base.activity.BaseAppActivity
import com.evdetec.promotion.R
import com.evdetec.promotion.coupon.fragment.CouponListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.router.annotation.ServiceRoute
import app.ui.toolbar.ToolbarStyler
import app.ui2.TabStyleListener
import app.analytics.event.ClickEventBuilder

@ServiceRoute
@Route(path = "/promotion/CouponActivity")
class CouponActivity : BaseAppActivity<ToolbarStyler>() {

    override fun getLayoutId(): Int {
        return R.layout.promotion_activity_coupon
    }

    @BindView(R.id.pager)
    lateinit var mPager: ViewPager2

    @BindView(R.id.tab_layout)
    lateinit var mTabLayout: TabLayout

    private var pagerAdapter: FragmentStateAdapter? = null

    /**
     * Builds a click event from the activity's event category and name plus the given element id
     * and name.
     */
    companion object {
        @JvmStatic
        fun trackTabClick(activity: CouponActivity, elementId: String, elementName: String) {
            ClickEventBuilder().apply {
                withPageId(activity.eventCategory)
                withPageName(activity.eventName)
                withElementId(elementId)
                withElementName(elementName)
            }.track2()
        }
    }

    override fun onBindPresenter(style: ToolbarStyler) {
        style.setTitleRes(R.string.promotion_coupon)
    }

    override fun initViews(view: View) {
        // Set before the page callback is registered, so tab events carry this page's info.
        setEventInfo("510", "Neo_Coupon_Page")
        TabStyleListener(mTabLayout)
        pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The status codes do not follow page order: page 0 asks for B, page 1 for C and
                // page 2 for A.
                val status = when (position) {
                    0 -> "B"//可用优惠券
                    1 -> "C"//已使用优惠券
                    2 -> "A"//已经过期优惠券
                    else -> null
                }
                val bundle = Bundle().apply {
                    // The status is non-null only for positions 0 to 2. getItemCount limits the
                    // pager to these three pages, so the else branch is not reached.
                    putString("status", status!!)
                }
                return CouponListFragment().apply {
                    arguments = bundle
                }
            }

            override fun getItemCount(): Int {
                return 3
            }
        }

        mPager.adapter = pagerAdapter
        val tabLayoutMediator = TabLayoutMediator(mTabLayout, mPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                when (position) {
                    0 -> {
                        tab.setText(getString(R.string.promotion_available))
                    }
                    1 -> {
                        tab.setText(getString(R.string.promotion_used))
                    }
                    2 -> {
                        tab.setText(getString(R.string.promotion_expired))
                    }
                }
            }
        )
        mPager.registerOnPageChangeCallback(pageCallback)
        tabLayoutMediator.attach()
    }

    override fun onDestroy() {
        mPager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroy()
    }

    /**
     * Lazy, so the callback that onDestroy unregisters is the same object that initViews
     * registered.
     */
    private val pageCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    // Positions map to element ids 510002 to 510004, one for each tab in page
                    // order.
                    0 -> trackTabClick(activity = this@CouponActivity, "510002", "available_tab")
                    1 -> trackTabClick(activity = this@CouponActivity, "510003", "uesd_tab")
                    2 -> trackTabClick(activity = this@CouponActivity, "510004", "expired_tab")
                }
            }
        }
    }
}
