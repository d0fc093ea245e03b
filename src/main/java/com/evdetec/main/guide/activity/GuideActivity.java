/*
 * Shows the onboarding pager. Pages are built from three parallel resource arrays, a dot indicator
 * follows the selected page, and the last page's button records the app version and hands off to
 * the login flow. A language button toggles between English and Bahasa through the language
 * service. The resulting LanguageChangedEvent is handled on the main thread and restarts this
 * activity on the same page through the "tab" extra, which initViews reads back.
 */
package com.evdetec.main.guide.activity;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.common.widget.PointGroupView;
import com.evdetec.main.R;
import com.evdetec.main.guide.bean.GuideBean;
import com.evdetec.personal.export.event.LanguageChangedEvent;
import com.evdetec.personal.export.interfaces.ILanguageService;

import app.analytics.event.ClickEventBuilder;
import app.guide.adapter.GuideAdapter;
import app.guide.nav.GuideFinishCallback;
import app.locale.LanguageSettings;
import app.push3.MainPageMonitor;
import app.rx.bind.RxBus;
import app.rx.bind.RxRequest;
import app.storage.MmkvStore;
import app.ui.click.ThrottledClickListener;
import app.base.util.statusbar.StatusBarUtils;
import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseAppActivity<ToolbarStyler> {

    /**
     * These fields are filled by GuideActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.guide_view_pager)
    public ViewPager2 guidePager;
    @BindView(R.id.point_group)
    public PointGroupView mPointGroup;
    @BindView(R.id.tv_language)
    public TextView txtLanguage;
    public GuideAdapter guideAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_guide_activity;
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> config) {
        config.toolbarEnabled = false;
        config.statusBarPadding = false;
    }

    /**
     * Opens the guide on its first page. onLanguageChanged builds the same intent but passes the
     * current page index.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("tab", 0);
        context.startActivity(intent);
    }

    @Override
    public void initViews(View rootView) {
        setEventInfo("102", "Welcome_Page");
        StatusBarUtils.setLightStatusBar(this, false);

        // 添加数据源
        List<GuideBean> guideData = new ArrayList<>();
        // The title array sets the page count. A missing message stays unset and a missing
        // drawable gives resource id 0, so with three titles and two messages the third page has
        // no message.
        String[] iconArray = getResources().getStringArray(R.array.main_guide_title);
        String[] msgArray = getResources().getStringArray(R.array.main_guide_msg);
        TypedArray arrayBodys = getResources().obtainTypedArray(R.array.main_guide_drawable);

        for (int i = 0; i < iconArray.length; i++) {
            GuideBean guideBean = new GuideBean();
            guideBean.title = iconArray[i];
            if (i < msgArray.length) {
                guideBean.msg = msgArray[i];
            }
            guideBean.drawableRes = arrayBodys.getResourceId(i, 0);
            // Only the final index is marked last. With three titles, page 2 is last and pages 0
            // and 1 are not.
            if (i != iconArray.length - 1) {
                guideBean.isLast = false;
            } else {
                guideBean.isLast = true;
            }
            guideData.add(guideBean);
        }
        // The TypedArray is recycled only after every drawable id has been read in the loop.
        arrayBodys.recycle();

        guideAdapter = new GuideAdapter(guideData);

        guideAdapter.setOnItemChildClickListener(this::onItemChildClick);
        guidePager.setAdapter(guideAdapter);
        guidePager.registerOnPageChangeCallback(pageChangeListener);

        // Any stored language other than "en" shows the Bahasa label and icon.
        txtLanguage.setText("en".equals(LanguageSettings.getInstance().loadLanguage()) ? R.string.common_english : R.string.common_bahasa);
        Drawable languageDrawable = ContextCompat.getDrawable(this, "en".equals(LanguageSettings.getInstance().loadLanguage()) ? R.drawable.main_btn_english : R.drawable.main_btn_bahasa);
        if (languageDrawable != null) {
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
            // intrinsic width and height before it is placed on the left.
            languageDrawable.setBounds(0, 0, languageDrawable.getIntrinsicWidth(),
                    languageDrawable.getIntrinsicHeight());
            //设置图片在文本对象哪个方向
            txtLanguage.setCompoundDrawables(languageDrawable, null, null, null);
        }
        txtLanguage.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(eventCategory);
                builder.withPageName(eventName);
                builder.withElementId("102002");
                builder.withElementName("语言 按钮");
                builder.track2();
                //切换语言
                final ILanguageService languageService = (ILanguageService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/personal/service/language").navigation();
                languageService.setLanguage(GuideActivity.this, "en".equals(LanguageSettings.getInstance().loadLanguage()) ? "in" : "en", false);

            }
        });

        //语言切换监听
        RxRequest request = RxBus.ofType(LanguageChangedEvent.class);
        // The subscription is bound to this activity, and observeOn moves handling to the main
        // thread, where onLanguageChanged starts a new activity.
        request.bindActivity(this);
        Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        request.source = request.source.observeOn(scheduler);
        request.subscribe((Consumer<LanguageChangedEvent>) this::onLanguageChanged);

        // 接收外部指定哪个位置的页面
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to page 0 when the extra is absent. The jump is immediate, with no scroll
            // animation.
            int index = intent.getIntExtra("tab", 0);
            guidePager.setCurrentItem(index, false);
        }
    }

    /**
     * 引导页面按钮点击
     */
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only the btn_enjoy child reacts, and clicks on other children are ignored. The version
        // name is stored under "show_guide_version" before the login flow opens.
        if (view.getId() == R.id.btn_enjoy) {
            // 进入App
            MmkvStore.putString("show_guide_version", AppUtils.getVersionName(this));
            MainPageMonitor.startMonitoring(this);
            AppUtils.getLoginService().navigateToLogin(this, true, new GuideFinishCallback(this));

            ClickEventBuilder builder = new ClickEventBuilder();
            builder.withPageId(eventCategory);
            builder.withPageName(eventName);
            builder.withElementId("102001");
            builder.withElementName("立即注册/立即使用 按钮");
            builder.track2();
        }
    }

    public void onLanguageChanged(LanguageChangedEvent event) throws Exception {
        // Reopens this screen on the current page so the new language applies from the start. It
        // then finishes this instance and turns off the transition so the swap is not animated.
        final int index = guidePager.getCurrentItem();
        Intent intent = new Intent(GuideActivity.this, GuideActivity.class);
        intent.putExtra("tab", index);
        this.startActivity(intent);
        this.finish();
        overridePendingTransition(0, 0);
    }

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mPointGroup.setSelectedPosition(position);
        }
    };

    @Override
    public void onDestroy() {
        // Removes the callback registered in initViews before the base teardown runs.
        guidePager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }
}
