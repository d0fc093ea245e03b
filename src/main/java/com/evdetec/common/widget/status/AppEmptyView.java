/*
 * Builds the full-size, centered vertical panel shown when there is no data by inflating an image,
 * a tip and a button into itself. A tap on the button goes to whatever ClickCallback is set when
 * the tap happens. setEmptyTextRes fills the button and shows it only when the text is not empty.
 */
package com.evdetec.common.widget.status;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.evdetec.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.ClickCallback;

public class AppEmptyView extends LinearLayout {

    public ImageView imageView;
    public TextView tipView;
    public TextView button;

    public ClickCallback emptyClickListener;

    public AppEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.common_empty_layout, this);

        imageView = (ImageView) findViewById(R.id.common_empty_image);
        tipView = (TextView) findViewById(R.id.common_empty_tip);
        button = (TextView) findViewById(R.id.common_empty_button);

        // The listener is read when the click happens, so it may be set or replaced after
        // construction; with none set the click is still tracked.
        button.setOnClickListener(v -> {
            if (emptyClickListener != null) {
                emptyClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public AppEmptyView setEmptyTextRes(@StringRes int emptyText) {
        String text = getContext().getString(emptyText);
        button.setText(text);
        // An empty string resource hides the button entirely (GONE, so it takes no space), and
        // returning this lets calls be chained.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        return this;
    }

    public void setEmptyClickListener(ClickCallback emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

}
