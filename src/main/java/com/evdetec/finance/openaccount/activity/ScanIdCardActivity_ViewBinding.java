/*
 * ButterKnife view binding for ScanIdCardActivity. The constructor looks up each required view in
 * the root view and writes it into the activity's fields. unbind nulls those fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.evdetec.finance.openaccount.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class ScanIdCardActivity_ViewBinding implements Unbinder {
    public ScanIdCardActivity target;

    /**
     * findRequiredView fails if an id is missing from the layout, so every bound field is non-null
     * after construction.
     */
    public ScanIdCardActivity_ViewBinding(ScanIdCardActivity scanIdCardActivity, View view) {
        this.target = scanIdCardActivity;
        scanIdCardActivity.ivIdCard = Utils.findRequiredViewAsType(view, R.id.iv_id_card, "field 'ivIdCard'", ImageView.class);
        scanIdCardActivity.btnTakePhoto = Utils.findRequiredView(view, R.id.btn_take_photo, "field 'btnTakePhoto'");
        scanIdCardActivity.btnOpen = Utils.findRequiredView(view, R.id.btn_open, "field 'btnOpen'");
        scanIdCardActivity.tipTxt = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tipTxt'", TextView.class);
        scanIdCardActivity.stepView = Utils.findRequiredView(view, R.id.view_step, "field 'stepView'");
    }

    /**
     * Clearing target first is what makes a repeated unbind reach the exception.
     */
    @Override
    public void unbind() {
        ScanIdCardActivity scanIdCardActivity = this.target;
        if (scanIdCardActivity != null) {
            this.target = null;
            scanIdCardActivity.ivIdCard = null;
            scanIdCardActivity.btnTakePhoto = null;
            scanIdCardActivity.btnOpen = null;
            scanIdCardActivity.tipTxt = null;
            scanIdCardActivity.stepView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
