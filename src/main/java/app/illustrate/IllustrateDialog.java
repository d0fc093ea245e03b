/*
 * Dialog fragment that shows a title and a content text with a close button. Callers set
 * titleText, through setTitleRes, and contentText before showIn, because onCreateView copies them
 * into the views only once. The content container is capped at 60% of the screen height. onStart
 * sizes the window to the screen width minus 40 dp on each side and centres it.
 */
package app.illustrate;

import app.bank.common.net.AppUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ui.BaseDialogFragment;

import com.cyvotix.business.R;
import com.evdetec.common.view.MaxFrameLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.fragment.app.FragmentManager;

public class IllustrateDialog extends BaseDialogFragment
{
    public MaxFrameLayout rootGroup;
    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;
    public CharSequence titleText;
    public CharSequence contentText;

    public IllustrateDialog setTitleRes(int resId)
    {
        // The string is resolved when this is called, not when the dialog is shown.
        this.titleText = app.init.tracking.AppUtils.getString2(resId);
        return this;
    }

    public void showIn(FragmentManager manager)
    {
        // Shown under the fixed tag "IllustrateDialog".
        super.show(manager, "IllustrateDialog");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.business_illustrate_dialog_layout;
    }

    @Override
    public int getTheme()
    {
        return R.style.business_illustratedialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        rootGroup = v.findViewById(R.id.business_illustrate_root_group_id);
        titleView = v.findViewById(R.id.business_illustrate_title_tv_id);
        contentView = v.findViewById(R.id.business_illustrate_content_tv_id);

        closeButton = v.findViewById(R.id.business_illustrate_title_close_id);
        closeButton.setOnClickListener(v1 -> {
            // State loss is allowed, so closing after the host has saved its state does not throw.
            this.dismissAllowingStateLoss();
            // The click is reported to Sensors Data auto-tracking after the dialog is dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });

        titleView.setText(this.titleText);

        // Example: a 2000 px tall screen gives a 1200 px cap; longer content must fit within it.
        int maxHeight = (int) (AppUtils.getScreenHeight() * 0.6F);
        rootGroup.setMaxHeight(maxHeight);
        contentView.setText(this.contentText);

        return v;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Example: on a 1080 px wide screen at density 3, 40 dp is 120 px, so the width is 1080 -
        // 240 = 840 px.
        int x = AppUtils.getScreenWidth() - AppUtils.dp2px(getContext(), 40F)*2;
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = x;
        lp.gravity = Gravity.CENTER;
        // These attributes are applied in onStart, each time the dialog starts, so the width and
        // gravity are set again every time.
        getDialog().getWindow().setAttributes(lp);
    }
}
