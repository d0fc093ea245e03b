/*
 * Butter Knife binder for CaptureActivity. The constructor looks up each required view in source,
 * assigns it to the activity's public fields, and routes clicks on iv_back to onClick through a
 * debouncing listener. unbind clears those fields and the listener, and can succeed only once.
 */
package com.evdetec.finance.qrcode.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureActivity_ViewBinding implements Unbinder {
    public CaptureActivity target;
    public View backView;

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        target.laserView = Utils.findRequiredView(source, R.id.iv_laser,"field 'laserView'");
        target.qrFrame = Utils.findRequiredView(source, R.id.qr_frame, "field 'qrFrame'");
        target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner,
                "field 'barcodeScannerView'", DecoratedBarcodeView.class);
        target.iconGallery = Utils.findRequiredViewAsType(source, R.id.iv_gallery,"field 'iconGallery'",ImageView.class);
        // The description string names the bound method and is used in the lookup's failure
        // message.
        backView = Utils.findRequiredView(source,R.id.iv_back,"method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        CaptureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.laserView = null;
        target.qrFrame = null;
        target.barcodeScannerView = null;
        target.iconGallery = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
