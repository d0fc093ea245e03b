/*
 * Shows a dialog that invites the user to bind an account. bindData fills the title, content and
 * reward texts. Each of the two buttons first records a click event for the same page, then runs a
 * caller-set listener or, when that listener is null, a default that finishes the host activity
 * and navigates on. Dismissing the dialog records the matching END screen-view event. Nothing in
 * this class assigns the view fields, so they must be set before bindData runs.
 */
package app.binding.dialog;

import app.toast.ToastUtils;
import app.mvp.view.IBaseView;

import app.bank.common.net.AppUtils;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.cyvotix.business.common.bean.BindingCifBean;
import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.bindingaccount.activity.BindingAccountActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.ScreenViewEventBuilder;
import app.binding.viewmodel.BindingPresenter;
import app.ui.dialog.AbstractRevealDialog;

public class BindingAccountDialog extends AbstractRevealDialog implements IBaseView {
    public BindingPresenter presenter;
    public TextView titleView;
    public TextView contentView;
    public TextView rewardAmountView;
    public TextView rewardNameView;
    public TextView bindButton;
    public TextView noAccountButton;
    public int inspireType;
    public String source;
    /**
     * When null, onNoAccountClick falls back to finishing the host activity and opening the
     * account-opening guide.
     */
    public View.OnClickListener noAccountListener;
    public View.OnClickListener bindNowListener;
    /**
     * Text of the no-account button; empty keeps the layout's text.
     */
    public String noAccountText;
    public int closeVisibility = View.VISIBLE;

    public static int getContentLayoutId() {
        return R.layout.finance_dialog_binding_account_layout;
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Only a BindingCifBean changes the texts; for any other object or null, only onFinish runs
     * and the views keep their text.
     */
    public void bindData(Object bean) {
        onFinish();
        if (bean instanceof BindingCifBean) {
            BindingCifBean cifBean = (BindingCifBean) bean;
            titleView.setText(cifBean.getTitle());
            rewardNameView.setText(cifBean.getRewardName());
            rewardAmountView.setText(cifBean.getRewardAmount());
            contentView.setText(cifBean.getContent());
        }
    }

    /**
     * Uses the same page id and name as the click events; the base class's dismissal runs after
     * the event is sent.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ScreenViewEventBuilder screenViewEventBuilder = new ScreenViewEventBuilder();
        screenViewEventBuilder.withPageId("6400");
        screenViewEventBuilder.withPageName("Bind_Account_Inspire_Dialogue");
        screenViewEventBuilder.withViewType(EventType.END);
        screenViewEventBuilder.track2();
        super.onDismiss(dialog);
    }

    public void onSourceChanged(String source) {
        onFinish();
    }

    @SensorsDataInstrumented
    public void onBindNowClick(View view) {
        // Sent before either branch, so the tap is recorded whether a listener or the default
        // handles it.
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withPageId("6400");
        clickEventBuilder.withPageName("Bind_Account_Inspire_Dialogue");
        clickEventBuilder.withElementId("6400002");
        clickEventBuilder.withElementName("Binding Account Now 按钮");
        clickEventBuilder.track2();
        // A set listener replaces the default entirely, so the host activity is not finished.
        if (bindNowListener != null) {
            bindNowListener.onClick(view);
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
            BindingAccountActivity.start(getActivity());
        }
        // Reported to the Sensors Data auto-tracker after whichever handler ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public void onNoAccountClick(View view) {
        ClickEventBuilder clickEventBuilder = new ClickEventBuilder();
        clickEventBuilder.withPageId("6400");
        clickEventBuilder.withPageName("Bind_Account_Inspire_Dialogue");
        clickEventBuilder.withElementId("6400001");
        clickEventBuilder.withElementName("Have No Account 按钮");
        clickEventBuilder.track2();
        if (noAccountListener != null) {
            noAccountListener.onClick(view);
        } else {
            // Unlike the bind path, the account-opening guide opens only when a host activity
            // exists.
            if (getActivity() != null) {
                getActivity().finish();
                AppUtils.navigateToOpenAccountGuide(getActivity());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
