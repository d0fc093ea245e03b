/*
 * Builds the full-size, centered vertical panel shown on a load error by inflating the error
 * layout into itself, and routes taps on its button to a retry listener.
 */
package com.evdetec.common.widget.status;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdetec.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.RetryListener;

public class AppErrorView extends LinearLayout {

    public TextView button;
    public RetryListener retryClickListener;

    public AppErrorView(Context context) {
        super(context, null, 0);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.common_error_layout, this);

        ImageView imageView = (ImageView) findViewById(R.id.common_error_image);
        TextView tipView = (TextView) findViewById(R.id.common_error_tip);
        button = (TextView) findViewById(R.id.common_error_button);

        // The retry listener is looked up on each click, so setRetryClickListener may be called at
        // any time after construction; with none set the tap is only tracked.
        button.setOnClickListener(v -> {
            if (retryClickListener != null) {
                retryClickListener.onRetryClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passing null stops later clicks from reaching any listener.
     */
    public void setRetryClickListener(RetryListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

}
