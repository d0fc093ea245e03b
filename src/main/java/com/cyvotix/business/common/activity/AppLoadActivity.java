/*
 * Shows a full-screen loading page with no toolbar. The back key cannot dismiss it, and it closes
 * itself once it leaves the foreground. start launches it from a given context, initViews calls
 * the empty initData, and onStop calls finish, which turns off the exit animation.
 */
package com.cyvotix.business.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvotix.business.R;
import com.evdetec.common.base.activity.BaseAppActivity;

import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;

/**
 *
 * APP加载页
 */
public class AppLoadActivity extends BaseAppActivity<ToolbarStyler> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AppLoadActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.business_activitity_loading;
    }

    @Override
    public void initViews(View view) {
        initData();
    }

    /**
     * The page loads nothing itself: it shows its progress until the login check that started it
     * finishes it.
     */
    public void initData() {
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> config) {
        // Disables the toolbar so the loading layout fills the screen.
        config.toolbarEnabled = false;
    }

    /**
     * Left empty, so the back key does not close the page.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both resources turns off the exit transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the page whenever it stops being visible, so returning to the app does not show it
        // again.
        finish();
    }
}
