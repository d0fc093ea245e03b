/*
 * Shows a home-screen ad popup as a prioritized task. newInstance stores the ad in the arguments
 * and keeps the FragmentManager, and run shows the dialog through that manager when the task runs.
 * onViewCreated reads the ad back, loads its image, fills the tracking parameters and wires the
 * image and close buttons. Each button reports a click event and then dismisses the dialog. On
 * dismissal the host activity's PopManager is asked for the next popup, so popups appear one after
 * another.
 */
package com.evdetec.home.main.dialog

import core.util.AppContext
import app.bank.common.net.AppUtils
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import com.cyvotix.business.advert.bean.AdvertBean
import com.evdetec.common.pop.PopManager
import com.evdetec.home.R
import com.hss01248.image.ImageLoader
import app.analytics.event.ClickEventBuilder
import app.ui.base.BaseDialogFragment
import app.ui.click.ThrottledClickListener
import app.task.PriorityTask

/**
 *
 * 首页广告dialog
 */
class AdDialog : BaseDialogFragment(), PriorityTask {

    @BindView(R.id.iv_image)
    lateinit var imageView: ImageView

    @BindView(R.id.iv_close)
    lateinit var closeView: ImageView

    private var imageUrl: String? = null
    private var targetUrl: String? = null
    /**
     * Kept only in memory and not in the arguments, so after the fragment is recreated, run has no
     * manager and shows nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Returned by getEventParams, so page events carry the ad fields set in onViewCreated.
     */
    private val trackParams = HashMap<String, String>()

    public companion object {
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, bean: AdvertBean): AdDialog {
            return AdDialog().apply {
                val bundle = Bundle().apply {
                    putParcelable("extra_advert", bean)
                }
                arguments = bundle
                this.fragmentManager = fragmentManager
            }
        }
    }

    override fun run() {
        // Does nothing unless the instance was built through newInstance.
        fragmentManager?.let { showDialogSafely(it) }
    }

    override fun getPriority(): Int {
        return 16
    }

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_ad
    }

    override fun getTheme(): Int {
        return R.style.common_dialog_style
    }

    override fun getEventParams(): MutableMap<String, String> {
        return trackParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Casts the host to AppCompatActivity. The chain goes on whether the ad was clicked,
        // closed or dismissed some other way.
        PopManager.getInstance(activity as AppCompatActivity).showNext()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes?.let { attr ->
                attr.width = (AppContext.getScreenWidth() * 0.82).toInt()
            }
            window.attributes = attributes
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a stored ad, the view stays blank and no click handlers are set.
        val bundle = arguments ?: return
        val advertBean = bundle.getParcelable<AdvertBean>("extra_advert")
        advertBean?.let { advert ->
            imageUrl = advert.imgUrl
            targetUrl = advert.targetUrl
            trackParams["ad_id"] = advert.adId
            trackParams["ad_name"] = advert.adName
            trackParams["ad_link"] = advert.targetUrl
            setPageInfo("1001", "home_popup_view")

            if (!TextUtils.isEmpty(imageUrl)) {
                // An empty image URL skips loading and leaves the image view as the layout defines
                // it.
                ImageLoader.with(activity).url(imageUrl).widthHeight(296, 360).into(imageView)
            }

            imageView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    ClickEventBuilder().apply {
                        withPageName(pageParam)
                        withPageId(pageName)
                        withElementName("home_popup_click")
                        withElementId("1001001")
                        put("pop_id", advert.adId)
                        put("pop_name", advert.adName)
                    }.track2()
                    // A click with no target URL still reports the event and closes the dialog.
                    if (!TextUtils.isEmpty(targetUrl)) {
                        AppUtils.openUrl(activity, targetUrl)
                    }
                    dismiss()
                }
            })

            closeView.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    ClickEventBuilder().apply {
                        withPageName(pageParam)
                        withPageId(pageName)
                        withElementName("home_popup_close")
                        withElementId("1001002")
                        put("pop_id", advert.adId)
                        put("pop_name", advert.adName)
                    }.track2()
                    dismiss()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
