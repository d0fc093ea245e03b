/*
 * Shows the last step of account opening: the reserved address and phone, a highlighted queue
 * count, the uploaded photo and an invite-code field whose value is submitted through a shared
 * view model. initViews wires click tracking and handlers, loads the service text into the help
 * view, obtains the activity-scoped OpenAccountViewModel, fills address and phone from the
 * "open_reserve_bean" argument, then observes image-upload results and retained user info before
 * requesting the latter. The done button is enabled only while photoReady is true and the invite
 * field has text, and updateDoneButton is re-run after each text change, photo arrival and
 * retained-info update. Photo picking is delegated to the host activity, which is cast to
 * OpenAccountProcessActivity.
 */
package com.evdetec.finance.openaccount.fragment;

import core.util.AppContext;
import app.init.tracking.AppUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.OpenAccountProcessActivity;
import com.evdetec.finance.openaccount.bean.OpenImageUploadBean;
import com.evdetec.finance.openaccount.bean.OpenReserveBean;
import com.evdetec.finance.openaccount.bean.RetainedUserInfo;
import com.hss01248.image.ImageLoader;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.TextInputEvent;
import app.ui.base.BaseStatusFragment;
import app.ui.click.ThrottledClickListener;
import app.ui2.SimpleTextWatcher;
import app.viewmodel2.OpenAccountViewModel;

public class OpenAccountResultStep3Fragment extends BaseStatusFragment {

    /**
     * Set only when the "open_reserve_bean" argument is present, so it stays null otherwise.
     */
    public OpenReserveBean reserveBean;
    /**
     * Activity-scoped instance assigned in initViews only when an activity is attached; the done
     * click relies on it being set.
     */
    public OpenAccountViewModel viewModel;
    ///////////////////////////////////////////////////////////////////////////
    // view
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.tv_title)
    public TextView mTvCount;
    @BindView(R.id.view_phone)
    public ImageView mIvPhoto;
    @BindView(R.id.iv_phone_hint)
    public ImageView mIvPhotoHint;
    @BindView(R.id.tv_help)
    public TextView mTvHelpPhone;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.edit_invite)
    public EditText mEditInvite;
    @BindView(R.id.tv_done)
    public TextView mTvDone;

    /**
     * Flips to true on the first upload result and is never reset here, so one photo satisfies the
     * done-button rule for the rest of the fragment's life.
     */
    public boolean photoReady = false;


    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_open_account_result_step3;
    }

    @Override
    public void initViews(View view) {

        // These page values become pageName and pageParam, which every tracking event below reads.
        setPageInfo("6572", "Subscribe_Result_Page");

        mIvPhotoHint.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("6572001")
                        .withElementName("upload_pic_button")
                        .track2();

                // The host must be an OpenAccountProcessActivity, because showPictureDialog exists
                // only there; the null check covers a detached fragment.
                OpenAccountProcessActivity activity = (OpenAccountProcessActivity) getActivity();
                if (activity != null) {
                    activity.showPictureDialog();
                }
            }
        });

        mTvDone.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("6572003")
                        .withElementName("confirm_button")
                        .track2();

                // Sends the field text unchanged; updateDoneButton guarantees it is non-empty,
                // though a whitespace-only code still counts as text.
                viewModel.queryOpenStatus(mEditInvite.getText().toString());
            }
        });

        mEditInvite.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateDoneButton();
            }
        });

        TextInputEvent eb = new TextInputEvent()
                .withPageId(pageName)
                .withPageName(pageParam)
                .withElementId("6572002")
                .withElementName("invite_code_input");
        // The input event is reported through focus changes on the field rather than on each
        // keystroke.
        eb.attachFocusListener(mEditInvite);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppContext.loadServiceText(
                    realNo -> {
                        // The callback can arrive after unbind has nulled the view fields, so it
                        // returns early instead of touching a cleared view.
                        if (mTvHelpPhone == null) return;

                        // A null or empty text hides the help view entirely rather than showing a
                        // blank line.
                        if (!TextUtils.isEmpty(realNo)) {
                            mTvHelpPhone.setVisibility(View.VISIBLE);
                            mTvHelpPhone.setText(realNo);
                        } else {
                            mTvHelpPhone.setVisibility(View.GONE);
                        }
                    }
            );

            // Scoped to the activity, so the same instance is shared with the activity and any
            // sibling fragment that asks for it from the same activity.
            viewModel = new ViewModelProvider(activity).get(OpenAccountViewModel.class);
            Bundle args = getArguments();
            // A missing bundle and a missing key both lead to null, which leaves address and phone
            // blank until retained info arrives.
            OpenReserveBean reserveBean = args == null ? null : args.getParcelable("open_reserve_bean");

            if (reserveBean != null) {
                this.reserveBean = reserveBean;

                // These values may later be overwritten by showRetainedInfo when retained user
                // info is delivered.
                mTvAddress.setText(reserveBean.detailedAddress);
                mTvPhone.setText(this.reserveBean.contactPhone);
            }

            // Observing with the fragment as owner stops delivery once the fragment is destroyed.
            viewModel.imageUploadResult.observe(this, this::showPhoto);

            viewModel.retainedUserInfo.observe(this, this::showRetainedInfo);
            // The observer is registered before the load is requested, so the result has somewhere
            // to go.
            viewModel.loadRetainedUserInfo();

            // Sets the initial state, which is disabled because no photo has arrived yet.
            updateDoneButton();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // handlers
    ///////////////////////////////////////////////////////////////////////////

    public final void updateDoneButton() {
        // TextUtils.isEmpty checks only length, so spaces alone enable the button once a photo is
        // ready.
        if (photoReady && !TextUtils.isEmpty(mEditInvite.getText().toString())) {
            mTvDone.setEnabled(true);
        } else {
            mTvDone.setEnabled(false);
        }
    }

    /**
     * Marks the photo step as done and shows the uploaded image from its local file path, then
     * re-checks the done button.
     */
    public final void showPhoto(OpenImageUploadBean bean) {
        photoReady = true;
        ImageLoader.with(getContext()).file(bean.localFile.getPath()).into(mIvPhoto);

        updateDoneButton();
    }

    /**
     * Replaces address and phone with the retained values and builds the title with the waiting
     * count coloured.
     */
    public final void showRetainedInfo(RetainedUserInfo d) {
        mTvAddress.setText(d.addressDetail);
        mTvPhone.setText(d.phoneNumber);

        // For example a waitForNumber of 12 gives count "12", which is formatted into the hint
        // string.
        String count = d.waitForNumber + "";
        String description = AppUtils.getFormattedString(R.string.finance_open_account_verficator_hint, count);
        SpannableStringBuilder ssb = new SpannableStringBuilder(description);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.common_f7a700));
        // The span covers the first occurrence of the count text; with "12" found at index 5 it
        // spans 5 to 7, and INCLUSIVE_EXCLUSIVE extends it to text inserted at its start but not
        // at its end.
        ssb.setSpan(foregroundSpan, description.indexOf(count), description.indexOf(count) + count.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvCount.setText(ssb);

        // Re-checks the button, though its inputs do not change in this method.
        updateDoneButton();
    }
}
