/*
 * Shows the permissions being requested in a grid, with agree and cancel buttons. onCreate
 * inflates the layout, registers the dialog itself as the click listener for both buttons, and
 * sizes the grid from the list given through setData. onClick dismisses the dialog and reports the
 * choice to the callback given through setCallBack.
 */
package com.melsaria.permission.aku.rational.runtime;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaria.permission.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.app.permission.SpaceItemDecoration;
import com.app.permission.rational.ui.adapter.PermissionAdapter;

public class RunTimeRationalDialog extends BaseDialog implements View.OnClickListener {

    public RunTimeRationalDialog(Context context) {
        super(context);
    }

    /**
     * Converts dp to pixels with rounding; at density 2.0, 15dp gives (int)(30.5) = 30 px.
     */
    public int dp2px(float dp) {
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        // A view id other than the two buttons only dismisses the dialog and is tracked, with no
        // callback.
        if (v.getId() == R.id.rational_agree) {
            if (mCallBack != null) {
                mCallBack.agree();
            }
        } else if (v.getId() == R.id.rational_cancel) {
            dismiss();
            if (mCallBack != null) {
                mCallBack.cancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rational_default);
        Button rational_cancel = findViewById(R.id.rational_cancel);
        Button rational_agree = findViewById(R.id.rational_agree);
        rational_cancel.setOnClickListener(this);
        rational_agree.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.permission_dialog_rv);
        //默认3列
        int spanCount = 3;
        int padding = dp2px(15f);
        //当只有1，2条权限的时候
        if (mPemissionItemList != null && mPemissionItemList.size() < 3) {
            spanCount = mPemissionItemList.size();
            padding = dp2px(30f);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new SpaceItemDecoration(spanCount, padding, false));
        recyclerView.setAdapter(new PermissionAdapter(mPemissionItemList));
    }
}
