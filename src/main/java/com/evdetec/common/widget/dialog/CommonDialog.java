/*
 * Material-style dialog with a title, a content text and a left and a right button, using the
 * common_material_dialog layout. Its public fields hold typefaces, sizes, colors, gravity and
 * texts, which this class itself never applies. Both click handlers dismiss the dialog and then
 * record the click for analytics.
 */
package com.evdetec.common.widget.dialog;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.dialog.BaseCommonDialog;

public class CommonDialog extends BaseCommonDialog {
    /**
     * Typefaces are created by family name with NORMAL style, so the medium and regular faces
     * differ only by family.
     */
    public Typeface titleTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public Typeface contentTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    public float titleTextSize = 16;
    /** Whether the title uses the bold face; the style is passed to setTypeface with it. */
    public boolean titleBold = true;
    public Typeface boldTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public Typeface normalTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
    public int titleTypefaceStyle = Typeface.NORMAL;
    public boolean cancelable = true;
    public int gravity2 = Gravity.CENTER_HORIZONTAL;
    public float contentTextSize = 14;
    public float buttonTextSize = 16;
    @BindView(R.id.title)
    public TextView mTitleTv;
    @BindView(R.id.btn_left)
    public TextView mLeftBtn;
    @BindView(R.id.btn_right)
    public TextView mRightBtn;
    @BindView(R.id.content_tv)
    public TextView mContentTv;
    /** The texts; an empty one hides its view, and a button without text gets no listener. */
    public CharSequence title;
    public CharSequence content;
    public CharSequence leftText;
    public CharSequence rightText;
    /**
     * These hold color resource ids, not color values, so they must be resolved before being set
     * on a view.
     */
    public int titleColor = R.color.common_color_333333;
    public int contentColor = R.color.common_color_666666;
    @Override
    public int getLayoutId() {
        return R.layout.common_material_dialog;
    }

    @SensorsDataInstrumented
    public void onLeftClick(View view) {
        // dismissAllowingStateLoss does not throw when the click arrives after the host's state
        // was saved.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public void onRightClick(View view) {
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
