/*
 * Base for runtime permission rationale dialogs. It holds the callback and the permission list
 * that a subclass reads when it builds its view, and it stops taps outside the dialog from closing
 * it.
 */
package com.melsaria.permission.aku.rational.runtime;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.melsaria.permission.R;

import com.app.permission.rational.model.PermissionItem;
import com.app.permission.rational.ui.RationalCallBack;

import java.util.List;

public class BaseDialog extends AlertDialog {
    public RationalCallBack mCallBack;
    public List<PermissionItem> mPemissionItemList;

    public BaseDialog(Context context) {
        super(context, R.style.permissionsTransparentDialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    public void setCallBack(RationalCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Call this before the dialog is first shown, because the subclass reads the list in onCreate
     * when it sizes and fills its grid.
     */
    public void setData(List<PermissionItem> pemissionItemList) {
        mPemissionItemList = pemissionItemList;
    }
}
