/*
 * Base activity that inflates a title bar above a content container and lets a subclass adjust a
 * PageConfig. It then applies that config before asking the subclass to build its content.
 * EventBus registration follows the config's useEventBus flag in onCreate and is undone in
 * onDestroy.
 */
package com.zalvevo.silvrrbase.activity2;

import app.toast.ToastUtils;
import app.log.AppLog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvevo.silvrrbase.R;


import io.zalvevo.installment.titlebar.widget.CommonTitleBar;

import lib.base.page.PageConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 具有统一的TitleBar，以及Page的配置
 */
public abstract class BaseAkuActivity extends AppCompatActivity {

    public CommonTitleBar titleBar;
    public LinearLayout mRoot;
    public PageConfig pageConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity2);
        titleBar = findViewById(R.id.titlebar);
        mRoot = findViewById(R.id.ll_container);

        // Order matters: Configure must run before setupEventBusAndTitle so its changes take
        // effect, and CreateContent comes last so content is built under the final config.
        pageConfig = new PageConfig();
        Configure(pageConfig);
        setupEventBusAndTitle(pageConfig);
        CreateContent(mRoot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, and reports any failure through ToastUtils instead of
        // letting onDestroy throw.
        if (pageConfig.useEventBus) {
            try {
                if (EventBus.getDefault().isRegistered(this)) {
                    AppLog.logDebugTagged("EventBusUtil", "unregisterEventBus," + this.toString());
                    EventBus.getDefault().unregister(this);
                }
            } catch (Exception e) {
                ToastUtils.reportException(e);
            }
        }
    }

    /**
     * 设置当前页面Title
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the title into the title bar's left text; this relies on titleBar having been
        // found in onCreate.
        titleBar.getLeftTextView().setText(title);
    }

    /**
     * 创建页面内容，添加到root中
     */
    public abstract void CreateContent(LinearLayout root);

    /**
     * 子类可在此修改当前页面的config配置参数
     */
    public void Configure(PageConfig config) {

    }

    public void setupEventBusAndTitle(PageConfig config) {
        /**是否使用EventBus配置**/
        if (config.useEventBus) {
            try {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only hides the bar; a true flag leaves its current visibility as it is.
        if (!config.showTitleBar) {//这里首先判断TitleBar是否打开
            titleBar.setVisibility(View.GONE);
        }

    }

}
