/*
 * Shows a paged list of invitation records. The view model's content, error and empty LiveData
 * feed a load-more helper, and the helper's page callbacks ask the view model for the next page.
 * initViews attaches the views, adapter, helper, page listener and observers before it calls
 * autoRefresh(true). requestParams is state shared with the base class through getParams and is
 * rewritten by onFirstLoad and onLoadMore. onStatusViewReady restyles the shared status view: it
 * adds a title row, a top margin, white backgrounds and custom empty-state art.
 */
package app.invite.fragment

import app.bank.common.net.AppUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaria.common.widget.refresh.AppSmartRefreshLayout
import com.app.common.ui.fragment.BaseRefreshFragment
import app.invite.adapter.InvitationRecordAdapter
import app.invite.viewmodel.InvitationRecordViewModel as InvitationRecordModel
import app.refresh.recycler.LoadMoreHelper
import app.refresh.recycler.PageListener
import app.refresh.recycler.RecyclerConfig
import com.blankj.utilcode.util.ColorUtils
import com.evdetec.common.widget.status.AppStatusView
import com.evdetec.promotion.R
import com.evdetec.promotion.invite.bean.InvitationRecordItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InvitationRecordFragment : BaseRefreshFragment() {
    lateinit var mRefreshLayout: AppSmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    lateinit var mBaseQuickAdapter: BaseQuickAdapter<InvitationRecordItemBean, BaseViewHolder>
    lateinit var mInvitationRecordModel: InvitationRecordModel

    /**
     * getParams returns this same HashMap, not a copy, so values written here later are seen by
     * anyone who reads the map after the write.
     */
    private val requestParams = hashMapOf<String, Any>()

    lateinit var mPageLoadHelper: LoadMoreHelper<InvitationRecordItemBean>

    override fun getLayoutId(): Int = R.layout.promotion_invitation_record_layout

    override fun getParams(): Map<String, Any> {
        return requestParams
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // onFirstLoad and onLoadMore differ only in the value they put under "status1". The key is
        // overwritten each time, so the map holds whichever value was written last.
        requestParams["status1"] = "1"
        setPageInfo("8013", "invite_bonus")
    }

    override fun onLoadMore() {
        super.onLoadMore()
        requestParams["status1"] = "2"
        setPageInfo("8013", "invite_bonus")
    }

    override fun initViews(contentView: View) {
        mInvitationRecordModel = ViewModelProvider(this).get(InvitationRecordModel::class.java)

        mRecyclerView = contentView.findViewById(R.id.promotion_invitation_record_recyclerview)
        mRefreshLayout = contentView.findViewById(R.id.promotion_invitation_record_refresh_layout)

        // The adapter starts with no data. Rows reach it only through the load-more helper's
        // addPage.
        mBaseQuickAdapter = InvitationRecordAdapter(null) as BaseQuickAdapter<InvitationRecordItemBean, BaseViewHolder>

        val refreshListHelper = RecyclerConfig(mRefreshLayout)
        refreshListHelper.recyclerView = mRecyclerView
        refreshListHelper.layoutManager = LinearLayoutManager(context)
        val pageHelper = refreshListHelper.setAdapter(mBaseQuickAdapter).createLoadMore(10)
        pageHelper.setStatusView(statusView)
        // The cast gives the helper its item type, which is needed to set pageListener and to pass
        // typed lists to addPage.
        mPageLoadHelper = (pageHelper as LoadMoreHelper<InvitationRecordItemBean>).apply {
            pageListener = object : PageListener {
                override fun onPageAdded(page: Int) {
                    mInvitationRecordModel.loadPage(page)
                }

                // The page argument is ignored, so a reset always requests page 1.
                override fun onPageReset(page: Int) {
                    mInvitationRecordModel.loadPage(1)
                }
            }
        }
        mInvitationRecordModel.contentLiveData.observe(viewLifecycleOwner, Observer {
            // Each content emission is passed to the helper as one more page.
            mPageLoadHelper.addPage(it)
        })
        mInvitationRecordModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            mPageLoadHelper.showStatus()

        })
        mInvitationRecordModel.emptyLiveData.observe(viewLifecycleOwner, Observer {
            // An empty result goes through addPage with null rather than through showStatus, so
            // empty and error are handled on separate paths.
            mPageLoadHelper.addPage(null)

        })

        // The first load starts here, once the listener and all three observers are attached.
        mPageLoadHelper.autoRefresh(true)
    }

    override fun onRetryClick(view: View?) {
        // A retry calls onLoad and then restarts the helper's refresh, which goes back through
        // onPageReset to page 1.
        onLoad()
        mPageLoadHelper.autoRefresh(true)
    }

    override fun onStatusViewReady(statusView: AppStatusView) {
        // The empty view's own layout params are reused when they already support margins.
        // Otherwise MATCH_PARENT margin params are built, so the 48dp top margin can be set in
        // either case.
        val layoutParams: ViewGroup.MarginLayoutParams = if (statusView.appEmptyView?.layoutParams is ViewGroup.MarginLayoutParams) {
            statusView.appEmptyView?.layoutParams as ViewGroup.MarginLayoutParams
        } else {
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        layoutParams.topMargin = AppUtils.dp2px(activity, 48f)
        statusView.appEmptyView?.layoutParams = layoutParams

        statusView.appEmptyView?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        statusView.appErrorView?.setBackgroundColor(ColorUtils.getColor(R.color.white))
        statusView.appLoadingView?.setBackgroundColor(ColorUtils.getColor(R.color.white))

        val titleView = LayoutInflater.from(activity).inflate(R.layout.promotion_invitation_record_title_layout, statusView, false)
        // Index 0 puts the title ahead of the status view's other children.
        statusView.addView(titleView, 0)

        statusView.appEmptyView?.imageView?.setImageResource(R.drawable.promotion_invite_record_empty_bkg)
        statusView.appEmptyView?.tipView?.setText(R.string.promotion_invite_friends_empty)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
