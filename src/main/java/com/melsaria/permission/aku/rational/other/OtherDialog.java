/*
 * Shows a fixed permission rationale dialog with agree and cancel buttons and forwards the user's
 * choice to a callback. The constructor stores the content info and the callback. onCreate
 * inflates the default rationale layout and wires both buttons. Each button calls the callback if
 * one is present, dismisses the dialog, then reports the click to the analytics auto-track helper.
 */
package com.melsaria.permission.aku.rational.other;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsaria.permission.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.app.permission.rational.model.RationalContentInfo;
import com.app.permission.rational.ui.RationalCallBack;

public class OtherDialog extends AlertDialog {
    public RationalContentInfo  mRationalContentinfos;
    /**
     * May be null; both click handlers check it before calling, so a null callback still lets
     * either button close the dialog.
     */
    public RationalCallBack mRationalCallBack;

    public OtherDialog(Context context, RationalContentInfo rationalContentinfos,RationalCallBack rationalCallBack) {
        // Uses the AppCompat dialog theme, unlike the transparent style that BaseDialog applies to
        // the runtime rationale dialogs.
        super(context, R.style.Theme_AppCompat_Dialog);
        mRationalContentinfos = rationalContentinfos;
        mRationalCallBack = rationalCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rational_default);
        findViewById(R.id.rational_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(mRationalCallBack !=null){
                    mRationalCallBack.agree();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.rational_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(mRationalCallBack !=null){
                    mRationalCallBack.cancel();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
