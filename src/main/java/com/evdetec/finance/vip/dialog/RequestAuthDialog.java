/*
 * Non-cancelable dialog fragment that shows a prompt text with an agree button and, unless the
 * ignore flag is set, an ignore button. newInstance stores the text and flag in the arguments, and
 * onViewCreated reads them back. Each button dismisses the dialog and then notifies the optional
 * OnAuthListener with this dialog. In onStart the window is widened to 82% of the screen width.
 */
package com.evdetec.finance.vip.dialog;

import core.util.AppContext;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.evdetec.finance.R;

import app.ui.base.BaseDialogFragment;
import app.ui.click.ThrottledClickListener;

public class RequestAuthDialog extends BaseDialogFragment {

    @BindView(R.id.iv_content)
    public TextView txtContent;
    @BindView(R.id.tv_agree)
    public View btnAgree;
    @BindView(R.id.tv_ignore)
    public View btnIgnore;

    public OnAuthListener listener;

    /**
     * isPro is stored under the key ignore; when it is true the ignore button is hidden, so
     * agreeing is the only choice. setCancelable(false) keeps back presses and outside taps from
     * closing the dialog.
     */
    public static RequestAuthDialog newInstance(String tip, boolean isPro) {
        RequestAuthDialog dialog = new RequestAuthDialog();
        dialog.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("tip", tip);
        args.putBoolean("ignore", isPro);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_dialog_request_auth;
    }

    @Override
    public int getTheme() {
        return R.style.common_dialog_style;
    }

    @Override
    public void onStart() {
        super.onStart();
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
        String tips = bundle.getString("tip");
        boolean ignore = bundle.getBoolean("ignore");

        txtContent.setText(tips);
        btnAgree.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                dismiss();
                if (listener != null) listener.onAgree(RequestAuthDialog.this);
            }
        });

        // A hidden ignore button gets no listener, so onIgnore can fire only when the flag is
        // false.
        if (ignore) {
            btnIgnore.setVisibility(View.GONE);
        } else {
            btnIgnore.setVisibility(View.VISIBLE);
            btnIgnore.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    dismiss();
                    if (listener != null) listener.onIgnore(RequestAuthDialog.this);
                }
            });
        }
    }

    public interface OnAuthListener {
        void onAgree(RequestAuthDialog dlg);

        void onIgnore(RequestAuthDialog dlg);
    }

}
