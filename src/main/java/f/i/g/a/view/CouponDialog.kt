/*
 * Shows coupons in a list built on BaseCouponFragment. initViews creates CouponDialogViewModel,
 * hands its data, empty and error LiveData to separate consumer objects, and then starts loading.
 * reloadData asks the view model for coupons based on the inherited coupons value. Tapping a child
 * view in a row flips that coupon's localCheck, dismisses through loadCallback and posts the
 * coupon on RxBus wrapped in a CouponHolder.
 */
package f.i.g.a.view

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import promotion.coupon.adapter.CouponSelectAdapter
import f.i.g.a.bean.CouponHolder
import f.i.g.a.viewmodel.CouponDialogViewModel
import app.rx.bind.RxBus
import app.core.base.widget.recycler.decoration.SpaceItemDecoration
import com.evdetec.common.bean.PageResult
import com.evdetec.common.widget.status.AppStatusView
import com.evdetec.promotion.R
import com.evdetec.promotion.coupon.bean.CouponBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CouponDialog : BaseCouponFragment() {

    lateinit var mCouponDialogViewModel: CouponDialogViewModel

    override fun reloadData() {
        mCouponDialogViewModel.loadCoupons(coupons)
    }


    override fun initViews(contentView: View) {
        super.initViews(contentView)
        statusView?.view?.setBackgroundColor(ContextCompat.getColor(activity, R.color.common_white))

        mCouponDialogViewModel = ViewModelProvider(this).get(CouponDialogViewModel::class.java)
        // Each consumer receives this fragment so it can act on it when its LiveData emits.
        mCouponDialogViewModel.dataLiveData.observe(this, CouponListConsumer(this))
        mCouponDialogViewModel.emptyLiveData.observe(this, CouponLoadConsumer(this))
        mCouponDialogViewModel.errorLiveData.observe(this, CouponStatusConsumer(this))
        onLoad()
        rootView?.setBackgroundResource(R.color.white)
        statusView?.view?.setBackgroundResource(R.color.white)
        rootView.isClickable = false
        pageLoader.autoRefresh(true)

    }



    /**
     * Retry calls onCancel2 instead of reloading the list.
     */
    override fun onRetryClick(flag: View?) {
        onCancel2()
    }

    override fun onStatusViewReady(statusView: AppStatusView) {
        statusView.appEmptyView?.tipView?.setText(R.string.promotion_all_coupons_are_currently_available)
    }

    override fun createAdapter(): BaseQuickAdapter<CouponBean, out BaseViewHolder> {
        val selectAdapter = CouponSelectAdapter(true)
        selectAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = adapter.data[position] as CouponBean
                // localCheck is nullable, and the !! throws NullPointerException when it is null.
                // A true value becomes false and a false value becomes true.
                bean.localCheck = !bean.localCheck!!
                // The dialog is dismissed before the post, so RxBus subscribers get the toggled
                // bean after the close has been requested.
                loadCallback.dismissAllowingStateLoss()
                RxBus.post(CouponHolder(bean))
            }
        })
        return selectAdapter
    }


    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val builder = SpaceItemDecoration.Builder()
        builder.spaceProvider = object : SpaceItemDecoration.SpaceProvider {

            override fun getSpace(outRect: Rect, position: Int, parent: RecyclerView): Boolean {
                // The position is ignored, so every item, including the first, gets the same top
                // offset.
                outRect.top = resources.getDimensionPixelOffset(R.dimen.common_micro_12_margin)
                return true
            }
        }
        return SpaceItemDecoration(builder)
    }
    override fun onDataLoaded(data: PageResult<*>?) {
        data as PageResult<*>?

    }

    override fun loadPage(page: Int) {
    }

    fun onLoadComplete() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
