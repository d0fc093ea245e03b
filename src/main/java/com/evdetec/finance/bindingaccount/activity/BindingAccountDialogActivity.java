/*
 * Shows the binding dialog over an otherwise empty screen and closes the activity when the dialog
 * is dismissed, using centered dialog-style animations for opening and closing.
 */
package com.evdetec.finance.bindingaccount.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;

import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyler;
import app.binding.dialog.BindingAccountDialog;

public class BindingAccountDialogActivity extends BaseAppActivity<ToolbarStyler> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindingAccountDialogActivity.class));
    }

    @Override
    public void initViews(View root) {
        BindingAccountDialog bindingAccountDialog = new BindingAccountDialog();
        // Finishing on dismissal keeps the empty host screen from staying behind after the dialog
        // goes away.
        bindingAccountDialog.dismissListener = dialog -> finish();
        bindingAccountDialog.show(this.getSupportFragmentManager(), null);
    }

    @Override
    public void configureOptions(ToolbarConfig<ToolbarStyler> viewHolder) {
        ToolbarConfig toolbarConfig = viewHolder;
        // There is no toolbar, status-bar padding or content area, so only the dialog is visible.
        toolbarConfig.toolbarEnabled = false;
        toolbarConfig.statusBarPadding = false;
        toolbarConfig.contentEnabled = false;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override follows super.finish() so that it replaces the default exit
        // animation; onCreate does the same for the entry animation.
        overridePendingTransition(R.anim.dialog_enter_center, R.anim.dialog_exit_center);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_binding_account_dialog_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.dialog_enter_center, R.anim.dialog_exit_center);
    }
}
