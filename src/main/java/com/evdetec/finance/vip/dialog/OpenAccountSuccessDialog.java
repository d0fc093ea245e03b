/*
 * Dialog fragment that shows an opened account number, an optional tip and a confirm button, all
 * taken from its arguments. In onStart it sets its width to 82% of the screen width. Pressing
 * confirm dismisses it and then notifies the optional OnConfirmListener. Before the dialog is
 * shown, the caller must supply the keys account_no, tips and btn_txt through setArguments.
 */
package com.evdetec.finance.vip.dialog;

import core.util.AppContext;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.finance.R;

import app.ui.base.BaseDialogFragment;
import app.ui.click.ThrottledClickListener;

public class OpenAccountSuccessDialog extends BaseDialogFragment {

    @BindView(R.id.tv_account)
    public TextView txtAccount;
    @BindView(R.id.tv_vip_tip)
    public TextView txtTips;
    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;

    public OnConfirmListener listener;
    @Override
    public int getLayoutId() {
        return R.layout.finance_dialog_open_account_success;
    }

    @Override
    public int getTheme() {
        return R.style.common_dialog_style;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is set in onStart because the dialog's window exists by then; example: on a
        // 1080-pixel-wide screen, 1080 × 0.82 = 885.6, which the int cast makes 885 pixels.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        double width = (double) AppContext.getScreenWidth();

        layoutParams.width = (int) (width * 0.82);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String accountNo = bundle.getString("account_no");
        String tips = bundle.getString("tips");
        String btnTxt = bundle.getString("btn_txt");

        txtAccount.setText(accountNo);
        // An empty or absent tip hides the tip view instead of leaving a blank line.
        if (!TextUtils.isEmpty(tips)){
            txtTips.setText(tips);
            txtTips.setVisibility(View.VISIBLE);
        }else {
            txtTips.setVisibility(View.GONE);
        }

        btnConfirm.setText(btnTxt);
        btnConfirm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                dismiss();
                // The dialog is already dismissed when the listener runs; with no listener set,
                // the button only closes it.
                if (listener != null){
                    listener.onConfirm(OpenAccountSuccessDialog.this);
                }
            }
        });
    }

    public interface OnConfirmListener{
        void onConfirm(OpenAccountSuccessDialog dlg);
    }
}
