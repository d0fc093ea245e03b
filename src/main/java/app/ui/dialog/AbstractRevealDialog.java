/*
 * Builds a transparent dialog with no title bar around a reveal layout. It inflates the content
 * layout that BindingAccountDialog supplies into the content container and takes the first child
 * that is not the title image as the body. The body is placed below the title image, and the title
 * image is stretched to the body's start and end edges. It then treats this instance as a
 * BindingAccountDialog: it sends a page-view begin event, gets the presenter, wires the body's
 * text views and buttons, and observes the presenter's error and data streams. Close clicks
 * dismiss the dialog even after state has been saved.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.lifecycle.ViewModelProvider;

import com.melsaria.common.widget.status.StatusView;
import com.cyvotix.commom.event.EventType;
import com.evdetec.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.base.ui.BaseDialogFragment;
import app.status.StatusHolder;
import app.analytics.event.ScreenViewEventBuilder;
import app.binding.dialog.BindingAccountDialog;
import app.binding.viewmodel.BindingCifCallback;
import app.binding.viewmodel.BindingPresenter;
import app.config.ConfigManager;
import app.arch.mvvm.binding.RecyclerBinder;

public abstract class AbstractRevealDialog extends BaseDialogFragment {
    /**
     * These view references are assigned in onCreateView and stay null until it has run.
     */
    public View                  closeButton;
    public ImageView             titleImage;
    public View                  bodyView;
    public RelativeLayout        contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialogfragment_abstract_reveal_layout;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // requestFeature only works before the window's content is set, so the no-title flag is
        // applied here, before the framework attaches the view.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own drawables, such as the body
            // background, show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        closeButton = root.findViewById(R.id.reveal_close);
        closeButton.setOnClickListener(this::onCloseClick);
        titleImage = root.findViewById(R.id.reveal_title_img);
        contentLayout = root.findViewById(R.id.reveal_content_id);
        // Passing contentLayout as the root attaches the inflated views as its children, which the
        // loop below then searches.
        LayoutInflater.from(getContext()).inflate(BindingAccountDialog.getContentLayoutId(), contentLayout);

        this.bodyView = null;
        // bodyView ends as the first child whose id differs from reveal_title_img, or null if
        // there are no children or only the title image; for children [title, card], i=0 is
        // skipped and reset to null, then i=1 breaks on card.
        for(int i = 0, n = contentLayout.getChildCount(); i<n; i++) {
            this.bodyView = contentLayout.getChildAt(i);
            if(bodyView != null && bodyView.getId () != R.id.reveal_title_img) {
                break;
            }
            this.bodyView = null;
        }

        if(bodyView != null) {
            int id;
            RelativeLayout.LayoutParams params;
            // The cast holds because the child was inflated into a RelativeLayout, so its params
            // are RelativeLayout params.
            params = (RelativeLayout.LayoutParams) bodyView.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.reveal_title_img);
            bodyView.setLayoutParams(params);

            // 设置背景
            if(bodyView.getBackground() == null) {
                bodyView.setBackgroundResource(R.drawable.common_reveal_dialog_body_bg);
            }

            // 给它添加一个ID
            if(bodyView.getId() != View.NO_ID) {
                id = bodyView.getId();
            } else {
                bodyView.setId(View.generateViewId());
                id = bodyView.getId();
            }

            // Aligning the title image to both edges of the body makes it span exactly the body's
            // width.
            params = (RelativeLayout.LayoutParams) titleImage.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_START, id);
            params.addRule(RelativeLayout.ALIGN_END, id);

        }

        // The title is hidden at first, and bringToFront keeps it drawn above the body, which
        // comes later in child order.
        titleImage.setVisibility(View.GONE);
        titleImage.bringToFront();

        // Set up the binding account content
        BindingAccountDialog dialog = (BindingAccountDialog) this;
        // A begin-type page-view event is sent each time the view is created, not once per dialog.
        ScreenViewEventBuilder event = new ScreenViewEventBuilder();
        event.withPageId("6400");
        event.withPageName("Bind_Account_Inspire_Dialogue");
        event.withViewType(EventType.BEGIN);
        event.track2();
        // The presenter is scoped to this fragment, so the same instance is returned while the
        // fragment's ViewModel store lives.
        dialog.presenter = new ViewModelProvider(dialog).get(BindingPresenter.class);
        // These lookups go through bodyView, so the content layout must contain a child other than
        // the title image, or bodyView is null here.
        dialog.titleView = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_dialog_binding_acount_title);
        dialog.contentView = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_textview8);
        dialog.rewardAmountView = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_voucher_value);
        dialog.rewardNameView = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_voucher_value_tip);
        dialog.bindButton = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_binding_account_btn);
        dialog.noAccountButton = (TextView) dialog.bodyView.findViewById(com.evdetec.finance.R.id.finance_have_no_account_btn);
        dialog.bindButton.setOnClickListener(v -> dialog.onBindNowClick(v));
        dialog.noAccountButton.setOnClickListener(v -> dialog.onNoAccountClick(v));
        // The default button label is replaced only when noAccountText is non-empty.
        if (!TextUtils.isEmpty(dialog.noAccountText)) {
            dialog.noAccountButton.setText(dialog.noAccountText);
        }
        if (!TextUtils.isEmpty(null)) {
            dialog.bindButton.setText(null);
        }
        dialog.closeButton.setVisibility(dialog.closeVisibility);
        // Observing with the dialog as lifecycle owner delivers values only while it is started
        // and drops the observers when it is destroyed.
        dialog.presenter.errorLiveData.observe(dialog, value -> dialog.onSourceChanged(value));
        dialog.presenter.dataLiveData.observe(dialog, value -> dialog.bindData(value));
        new RecyclerBinder(dialog).bind(dialog.presenter);
        StatusHolder statusView = dialog.statusView;
        if (statusView == null) {
            dialog.statusView = statusView;
        }
        if (dialog.statusView != null) {
            ((StatusView) dialog.statusView).showLoading();
        }
        // A new callback around the presenter is registered with the shared config manager on
        // every view creation.
        ConfigManager.getInstance().addListener(new BindingCifCallback(dialog.presenter));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
    }

    @SensorsDataInstrumented
    public void onCloseClick (View view) {
        // Allowing state loss lets the close button work even after instance state has been saved;
        // the click is tracked after dismissing.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
