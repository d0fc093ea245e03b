/*
 * Runs the invite-friends screen. It shows the invite count, the total cash bonus, the invite code
 * and two strategy icons, and handles taps on copy, share, invite record, withdrawal, rules and
 * the agreement link. initViews binds the views, wires the click handlers, observes two LiveData
 * streams from the view model, listens for login and binding success events, then starts the first
 * load behind a loading indicator. checkLoginThen turns the user into one of three integer states
 * from the companion object, and each observer and action branches on that state. Logged-out users
 * are sent to login, unbound users to account binding, and bound users get the action itself.
 */
package com.evdetec.promotion.invite.activity

import app.toast.ToastUtils
import app.bank.common.net.AppUtils
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.evdetec.common.base.activity.BaseAppActivity
import com.evdetec.common.web.WebActivity
import com.evdetec.finance.export.bean.BindingSuccessEvent
import com.evdetec.login.export.entity.LoginConfig
import com.evdetec.login.export.event.LoginSuccessEvent
import com.evdetec.promotion.R
import com.evdetec.promotion.invite.bean.InviteStrategyItemBean
import app.invite.viewmodel.InviteViewModel as InviteFriendsModel
import com.hss01248.image.ImageLoader

import app.analytics.event.ClickEventBuilder
import app.agreement.AgreementUrls
import app.agreement.AgreementChecker
import app.share.dialog.ShareDialog2
import app.ui.click.ThrottledClickListener
import app.ui.toolbar.ToolbarStyle
import app.ui.toolbar.ToolbarStyler
import app.ui.dialog.DelegateBottomDialog
import app.invite.fragment.InvitationRecordFragment
import app.arch.mvvm.binding.RecyclerBinder
import app.rx.bind.RxBus

/**
 * 邀请好友
 *
 */
@Route(path = "/promotion/InviteFriendsActivity")
class InviteFriendsActivity : BaseAppActivity<ToolbarStyle>() {

    /**
     * Looked up lazily on the activity, so the first access must come after the content view is
     * set; the code text is first read in the bound branch of the invite query observer.
     */
    private val codeNumView by lazy {
        findViewById<TextView>(R.id.tv_code_num)
    }
    private val amountView by lazy { findViewById<ImageView>(R.id.iv_amount) }
    private val rateView by lazy { findViewById<ImageView>(R.id.iv_rate) }
    private val shareView by lazy { findViewById<ImageView>(R.id.iv_share) }
    /**
     * Opens the invitation record bottom sheet; updateButtonsEnabled enables it only while the
     * user is logged in.
     */
    private val inviteRecordView by lazy {
        findViewById<ImageView>(R.id.iv_background2)
    }

    /**
     * Replaced by each invite query result; it stays null until the first result arrives, and it
     * is the value onCopyClick puts on the clipboard.
     */
    private var inviteCode: String? = null
    /**
     * These lateinit views are assigned in initViews from contentView; reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var countView: TextView
    private lateinit var cashView: TextView
    private lateinit var inviteCodeView: TextView
    private lateinit var rewardGroup: ViewGroup
    private lateinit var rulesView: ImageView
    private lateinit var withDrawalView: TextView
    /**
     * Visible only in the bound state, as set by the data observers.
     */
    lateinit var mCopyButton: View
    private lateinit var protocolTextView: TextView

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance is returned
     * across configuration changes.
     */
    private lateinit var inviteFriendsModel: InviteFriendsModel

    /**
     * If the presenter is null, the safe calls skip setting the title.
     */
    override fun onBindPresenter(presenter: ToolbarStyle?) {
        (presenter as ToolbarStyler?)?.setTitleRes(R.string.promotion_invite_friends_title2)
    }

    override fun initViews(contentView: View) {
        setEventInfo("8011", "invite_m1")
        inviteFriendsModel = ViewModelProvider(this).get(InviteFriendsModel::class.java)
        countView = contentView.findViewById(R.id.tv_count)
        cashView = contentView.findViewById(R.id.tv_cash)
        inviteCodeView = contentView.findViewById(R.id.tv_code)
        rewardGroup = contentView.findViewById(R.id.ll_reward_group)
        withDrawalView = contentView.findViewById(R.id.tv_reward_records)
        rulesView = contentView.findViewById(R.id.iv_rule)
        mCopyButton = contentView.findViewById(R.id.tv_code_copy)
        protocolTextView = contentView.findViewById(R.id.tv_protocol)

        //点击 协议 事件处理
        val protocolClick = app.init.tracking.AppUtils.getString2(R.string.promotion_protocal_click)
        // The clickable text is inserted into the tip sentence, and the span is then placed on its
        // first occurrence; the range assumes the sentence contains it.
        val desc = app.init.tracking.AppUtils.getFormattedString(R.string.promotion_protocol_tips, protocolClick)
        // For example, with desc "Read the Agreement" and protocolClick "Agreement", startIndex is
        // 9 and the span covers 9 to 18.
        val startIndex = desc.indexOf(protocolClick, 0)
        val protocolSpan = SpannableStringBuilder(desc).apply {
            // Only the link part of the sentence reacts to taps; INCLUSIVE_EXCLUSIVE lets text
            // inserted at the start join the span, but text inserted at the end does not.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ClickEventBuilder()
                        .withPageId(eventCategory)
                        .withPageName(eventName)
                        .withElementId("8011004")
                        .withElementName("kyc_agreement_click")
                        .track2()
                    //fetch agreement url
                    AgreementUrls.fetchUrl(
                        8,
                        object : AgreementUrls.UrlCallback {
                            //fetch result receive
                            override fun onSuccess(url: String?) {
                                // Opens whatever URL the agreement lookup returns for id 8.
                                AppUtils.openUrl(this@InviteFriendsActivity, url)
                            }

                            // Here this is the UrlCallback object, not the activity; the return
                            // value says whether AgreementChecker intercepts the URL.
                            override fun shouldOverrideUrl(url: String?): Boolean {
                                return AgreementChecker.isIntercepted(this, url)
                            }
                        })
                }

                // Gives the link text its accent colour and an underline in place of the default
                // link style.
                override fun updateDrawState(ds: TextPaint) {
                    //modify color
                    ds.color = app.init.tracking.AppUtils.getColor(R.color.common_f7a700)
                    //underline
                    ds.isUnderlineText = true
                }
            }, startIndex, startIndex + protocolClick.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // agreement link would do nothing.
        protocolTextView.movementMethod = LinkMovementMethod.getInstance()
        protocolTextView.text = protocolSpan
        inviteRecordView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                showInviteRecord(this@InviteFriendsActivity)
            }
        })
        withDrawalView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("8011001")
                    .withElementName("draw")
                    .track2()
                // Navigates by ARouter path to the red envelope page after the click is tracked.
                ARouter.getInstance().build("/promotion/RedEnvelopeActivity")
                    .navigation(this@InviteFriendsActivity)
            }
        })
        // Unlike the other buttons, this one uses a plain lambda listener rather than
        // ThrottledClickListener.
        mCopyButton.setOnClickListener {
            ClickEventBuilder()
                .withPageId(eventCategory)
                .withPageName(eventName)
                .withElementId("8011002")
                .withElementName("invite_code")
                .track2()
            onCopyClick(this@InviteFriendsActivity)
        }
        shareView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                ClickEventBuilder()
                    .withPageId(eventCategory)
                    .withPageName(eventName)
                    .withElementId("8011003")
                    .withElementName("invite")
                    .track2()
                onShareClick(this@InviteFriendsActivity)
            }
        })
        // Opens the invite rules page at the web host plus a fixed path.
        rulesView.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // 跳转到web页
                WebActivity.start(
                    this@InviteFriendsActivity,
                    AppUtils.getWebHost() + "invitees/invite-rule",
                    getString(R.string.promotion_invitation_record)
                )
            }
        })

        // Sets the enabled state from the current login status before any data arrives.
        updateButtonsEnabled()

        // Each reward list emission reloads the icons, then hides the code and copy button for
        // logged-out and unbound users; the bound state leaves visibility unchanged here.
        inviteFriendsModel.rewardLiveData.observe(this, Observer { strategyList ->
            loadStrategyIcons(this, strategyList)
            // 未登录或未绑定时隐藏邀请码
            checkLoginThen { state ->
                when (state) {
                    getStateLoggedOut(),
                    getStateUnbound() -> {
                        mCopyButton.visibility = View.GONE
                        inviteCodeView.visibility = View.INVISIBLE
                    }
                }
            }
        })
        // A null cash bonus is shown as 0.0 formatted, and the stored inviteCode follows every
        // emission, including a null bean.
        inviteFriendsModel.inviteQueryLiveData.observe(this, Observer { bean ->
            inviteCode = bean?.invitationCode
            countView.text = bean?.inviteCnt.toString()
            cashView.text = AppUtils.formatNumber(bean?.cashBonusSum ?: 0.0, true)
            // The logged-out state has no branch here, so visibility for that case comes only from
            // the reward observer.
            checkLoginThen { state ->
                when (state) {
                    getStateUnbound() -> {
                        mCopyButton.visibility = View.GONE
                        inviteCodeView.visibility = View.INVISIBLE
                    }
                    getStateBound() -> {
                        codeNumView.text = bean?.invitationCode
                        inviteCodeView.visibility = View.VISIBLE
                        mCopyButton.visibility = View.VISIBLE
                    }
                }
            }
        })

        // After login the enabled state is refreshed and both data streams are reloaded, so the
        // code view can switch to the bound layout without reopening the screen.
        val loginRequest = RxBus.ofType(LoginSuccessEvent::class.java)
        loginRequest.bindActivity(this)
        loginRequest.subscribe {
            updateButtonsEnabled()
            inviteFriendsModel.loadInviteData()
        }
        // Binding success triggers the same refresh, moving the user from the unbound to the bound
        // branch on the next emission.
        val bindingRequest = RxBus.ofType(BindingSuccessEvent::class.java)
        bindingRequest.bindActivity(this)
        bindingRequest.subscribe {
            updateButtonsEnabled()
            inviteFriendsModel.loadInviteData()
        }

        //值绑定
        RecyclerBinder(this).bind(inviteFriendsModel)
        // The loading indicator is shown before the first request; onRetryClick repeats the same
        // pair.
        showLoading()
        inviteFriendsModel.loadInviteData()
    }

    override fun onRetryClick(retryView: View?) {
        showLoading()
        inviteFriendsModel.loadInviteData()
    }

    override fun getLayoutId() = R.layout.promotion_activity_invite_friends_layout2

    /* 登录与绑定状态检测与分支 */
    private fun checkLoginThen(consumer: (Int) -> Unit) {
        // Login is checked first and binding only for logged-in users, so the consumer runs
        // exactly once, synchronously, with 1, 2 or 3.
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            if (AppUtils.getUserInfoService().userInfo.isBindingCifAccount()) {
                consumer.invoke(getStateBound())
            } else {
                consumer.invoke(getStateUnbound())
            }
        } else {
            consumer.invoke(getStateLoggedOut())
        }
    }

    /* 登录与绑定状态更新 UI 信息 */
    private fun updateButtonsEnabled() {
        // Only login status matters here; an unbound but logged-in user still gets both entry
        // points enabled.
        if (AppUtils.getUserInfoService().isLoggedIn()) {
            //已登录
            inviteRecordView.isEnabled = true
            withDrawalView.isEnabled = true
        } else {
            //未登录
            inviteRecordView.isEnabled = false
            withDrawalView.isEnabled = false
        }
    }

    /* 复制邀请码按钮被点击 */
    private fun onCopyClick(activity: InviteFriendsActivity) {
        // Copy follows a three-way flow: open login, go to account binding, or copy the code and
        // show a toast.
        activity.checkLoginThen { state ->
            when (state) {
                getStateLoggedOut() -> {
                    val conf = LoginConfig()
                    AppUtils.getLoginService().loginWithConfig(activity, conf)
                }
                getStateUnbound() -> {
                    AppUtils.navigateToBindingAccount(activity)
                }
                getStateBound() -> {
                    // Copies the most recently received code, which is null if no query result has
                    // arrived yet.
                    AppUtils.copyToClipboard(activity, activity.inviteCode)
                    ToastUtils.show(R.string.promotion_invite_copy_success2)
                }
            }
        }
    }

    /* 分享按钮被点击 */
    private fun onShareClick(activity: InviteFriendsActivity) {
        activity.checkLoginThen { state ->
            when (state) {
                getStateLoggedOut() -> {
                    val conf = LoginConfig()
                    AppUtils.getLoginService().loginWithConfig(activity, conf)
                }
                getStateUnbound() -> {
                    AppUtils.navigateToBindingAccount(activity)
                }
                getStateBound() -> {
                    // The share dialog is given scene 1 and an explicitly null image_path.
                    ShareDialog2().apply {
                        arguments = Bundle().apply {
                            putInt("scene", 1)
                            putString("image_path", null)
                        }
                    }.showDialogSafely(activity.supportFragmentManager)
                }
            }
        }
    }

    /* 显示邀请记录面板 */
    private fun showInviteRecord(activity: InviteFriendsActivity) {
        val title = activity.getString(R.string.promotion_invitation_record_title2)
        // The bottom sheet shows an InvitationRecordFragment as its content strategy, under the
        // record title.
        DelegateBottomDialog().apply {
            strategy = InvitationRecordFragment()
            setTitle(title)
        }.showDialogSafely(activity.supportFragmentManager)
    }

    /* 请求策略图标 */
    private fun loadStrategyIcons(activity: InviteFriendsActivity, strategylist: List<*>?) {
        // A null list is skipped, only items 0 and 1 are used (amount and rate icons), and any
        // further items are ignored; each item is cast to a nullable InviteStrategyItemBean.
        strategylist?.forEachIndexed { index, item ->
            val bean = item as InviteStrategyItemBean?
            when (index) {
                0 -> {
                    ImageLoader.with(activity).url(bean?.icon).into(activity.amountView)
                }
                1 -> {
                    ImageLoader.with(activity).url(bean?.icon).into(activity.rateView)
                }
            }
        }
    }

    /**
     * The three distinct constants are the state values produced by checkLoginThen and matched by
     * every when branch in this class.
     */
    companion object {
        /*
         * getStateLoggedOut
         * @return {Int} 登录状态 1, 已登录状态不用这个，分为绑定与非绑定
         * 
         */
        fun getStateLoggedOut(): Int {
            return 1
        }

        /*
         * getStateUnbound
         * @return {Int} 绑定状态 2, 指绑定状态与非绑定状态的一种
         * 
         */
        fun getStateUnbound(): Int {
            return 2
        }

        /*
         * getStateBound
         * @return {Int} 绑定状态 3，指绑定状态与非绑定状态的一种
         * 
         */
        fun getStateBound(): Int {
            return 3
        }
    }
}
