/*
 * Builds a main screen from one fixed layout with two ViewStubs, a body and a tab bar, each filled
 * with a layout that the subclass picks. configureOptions turns off the toolbar and the status-bar
 * padding. In initViews the body is inflated first, then the tab bar, and initContent runs last.
 */
package com.evdetec.common.base.activity;

import android.view.View;
import android.view.ViewStub;

import com.evdetec.common.R;

import app.ui.toolbar.ToolbarConfig;

public abstract class AbstractMainActivity extends BaseAppActivity {

    public ViewStub bodyStub, tabbarStub;
    public View bodyView, tabbarView;

    @Override
    public int getLayoutId() {
        return R.layout.abstract_main_activity_layout;
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.toolbarEnabled = false;
        options.statusBarPadding = false;
    }

    @Override
    public void initViews(View layoutView) {
        findViewById(R.id.abstract_main_root);
        initBody(layoutView);
        initTabbar(layoutView);
        // Runs after both stubs are inflated, so subclasses can rely on bodyView and tabbarView
        // being set here.
        initContent(layoutView);
    }

    public void initBody(View layoutView) {
        bodyStub = layoutView.findViewById(R.id.body_container);
        bodyStub.setLayoutResource(getBodyLayout());
        // Inflates only while bodyView is still null, so a body view that is already stored is
        // kept.
        if (bodyView == null) {
            bodyView = bodyStub.inflate();
        }
    }

    public void initTabbar(View layoutView) {
        tabbarStub = layoutView.findViewById(R.id.tabbar_group);
        tabbarStub.setLayoutResource(getTabbarLayout());
        if (tabbarView == null) {
            tabbarView = tabbarStub.inflate();
        }
    }

    public abstract int getBodyLayout();

    public abstract int getTabbarLayout();

    /**
     * 初始化本身内容
     *
     * @param layoutView
     */
    public abstract void initContent(View layoutView);

}
