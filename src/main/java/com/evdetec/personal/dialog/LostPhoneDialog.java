/*
 * Dialog showing a service phone number that is fetched asynchronously, an HTML link text that
 * opens a web page, and buttons to dial that number or close. onStart widens the window to a fixed
 * fraction of the screen, and onViewCreated fills the texts. A single onClick handler routes all
 * three clickable views.
 */
package com.evdetec.personal.dialog;

import core.util.AppContext;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;


import com.evdetec.common.web.WebActivity;
import com.evdetec.personal.R;

import app.url.ApiPaths;
import app.ui.base.BaseDialogFragment;

public class LostPhoneDialog extends BaseDialogFragment {

    @BindView(R.id.tv_tel)
    public TextView    tvTel;
    @BindView(R.id.tv_link)
    public TextView    tvLink;

    public String      phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.personal_dialog_lost_phone;
    }

    @Override
    public int getTheme() {
        return R.style.common_dialog_style;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // dialog takes 78% of the screen width
        params.width = (int) ((double) AppContext.getScreenWidth() * 0.78);
        // The width is truncated to int: a 1080-pixel-wide screen gives 1080 × 0.78 = 842.4, so
        // 842 pixels.
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLink.setText(HtmlCompat.fromHtml(getString(R.string.personal_click_here), 63));
        // phoneNumber stays null until this callback delivers a number. The number is both stored
        // for the dial button and shown in tvTel.
        AppContext.loadServiceText(number -> {
            phoneNumber = number;
            tvTel.setText(number);
        });
    }

    @OnClick({R.id.tv_link, R.id.btn_cancel, R.id.btn_call})
    public void onClick(View view){
        if (view.getId() == R.id.tv_link) {
            WebActivity.start(activity, ApiPaths.networkListUrl, "");
        } else if (view.getId() == R.id.btn_call) {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // place the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(intent);
        } else {
            dismiss();
        }
    }
}
