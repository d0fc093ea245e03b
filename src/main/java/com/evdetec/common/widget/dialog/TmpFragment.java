/*
 * Fragment that shows common_tmp_layout with its base status behavior and wires nothing in
 * initViews.
 */
package com.evdetec.common.widget.dialog;

import android.view.View;

import com.evdetec.common.R;

import app.ui.base.BaseStatusFragment;

public class TmpFragment extends BaseStatusFragment {
    @Override
    public int getLayoutId() {
        return R.layout.common_tmp_layout;
    }

    @Override
    public void initViews(View view) {

    }
}
