/*
 * Drives the first result step of account opening: the user uploads a photo and enters an invite
 * code, and the done button stays disabled until both exist. The fragment shares
 * OpenAccountViewModel with its activity. It observes imageUploadResult and retainedUserInfo, and
 * on done it sends the invite code to queryOpenStatus. Photo taps go through trackUploadClick to
 * the activity's picture dialog, and the no-inviter link swaps in the activity's
 * OpenAccountResultStep2Fragment. Each tap also records a click event for page 657.
 */
package com.evdetec.finance.openaccount.fragment;

import core.util.AppContext;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;


import com.evdetec.finance.R;
import com.evdetec.finance.R2;
import com.evdetec.finance.openaccount.activity.OpenAccountProcessActivity;
import com.evdetec.finance.openaccount.bean.OpenImageUploadBean;
import com.evdetec.finance.openaccount.bean.RetainedUserInfo;
import com.hss01248.image.ImageLoader;

import app.ui.click.ThrottledClickListener;
import app.ui.base.BaseStatusFragment;
import app.viewmodel2.OpenAccountViewModel;
import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.analytics.event.TextInputEvent;

public class OpenAccountResultStep1Fragment extends BaseStatusFragment implements TextWatcher {

    @BindView(R2.id.view_phone)
    public ImageView mIvPhoto;
    @BindView(R2.id.iv_phone_hint)
    public ImageView mIvPhotoHint;
    @BindView(R2.id.tv_help)
    public TextView mTvHelpPhone;
    @BindView(R2.id.edit_invite)
    public EditText mEditInvite;
    @BindView(R2.id.tv_done)
    public TextView mTvDone;
    @BindView(R2.id.tv_jump_invite)
    public TextView mJumpInvite;
    public OpenAccountViewModel viewModel;
    /**
     * Set only when an upload result arrives and never reset here, so after one image the done
     * button depends on the invite code alone.
     */
    public boolean hasImage  = false;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_open_account_result_step1;
    }

    @Override
    public void initViews(View rootView) {
        setPageInfo("657", "Sign_Page");
        FragmentActivity activity = getActivity();
        // Without an activity no shared view model can be fetched, so setup stops before any
        // listener is attached.
        if (activity == null) {
            return;
        }

        // Scoped to the activity rather than the fragment, so this fragment and the other
        // fragments of the same activity share one instance and its state.
        viewModel = new ViewModelProvider(activity).get(OpenAccountViewModel.class);

        mIvPhotoHint.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                trackUploadClick(OpenAccountResultStep1Fragment.this);
            }
        });

        mTvDone.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(OpenAccountResultStep1Fragment.this.pageName)
                        .withPageName(OpenAccountResultStep1Fragment.this.pageParam)
                        .withElementId("657003")
                        .withElementName("confirm_button")
                        .track2();

                // Sends the code as it stands at tap time. The button is only enabled while that
                // text is non-empty.
                viewModel.queryOpenStatus(mEditInvite.getText().toString());
            }
        });

        mJumpInvite.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                new ClickEventBuilder()
                        .withPageId(OpenAccountResultStep1Fragment.this.pageName)
                        .withPageName(OpenAccountResultStep1Fragment.this.pageParam)
                        .withElementId("657004")
                        .withElementName("text_link_no_inviter")
                        .track2();

                OpenAccountProcessActivity process = (OpenAccountProcessActivity) getActivity();
                process.backToStep1 = true;
                // The step 2 fragment is created on first use and reused on later taps, so the
                // activity holds one instance.
                if (process.step2Fragment == null) {
                    process.step2Fragment = new OpenAccountResultStep2Fragment();
                }
                FragmentManager fragmentManager = process.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment, process.step2Fragment);
                // commitAllowingStateLoss lets the switch go through even after the activity has
                // saved its state, at the cost that the change may be lost if the activity is then
                // restored.
                transaction.commitAllowingStateLoss();
            }
        });

        // 获取 help phone
        AppContext.loadServiceText(phone -> {
            // The text may arrive after the views are unbound, when this field is null. An empty
            // result hides the help line.
            if (mTvHelpPhone == null) {
                return;
            }
            if (!TextUtils.isEmpty(phone)) {
                mTvHelpPhone.setVisibility(View.VISIBLE);
                mTvHelpPhone.setText(phone);
            } else {
                mTvHelpPhone.setVisibility(View.GONE);
            }
        });

        // The fragment itself is the watcher, so every edit runs updateDoneButton through
        // afterTextChanged.
        mEditInvite.addTextChangedListener(this);
        EventBuilder event = new TextInputEvent()
                .withPageId(pageName)
                .withPageName(pageParam)
                .withElementId("657002")
                .withElementName("invite_code_input");
        ((TextInputEvent) event).attachFocusListener(mEditInvite);

        viewModel.imageUploadResult.observe(this, this::showUploadedImage);
        viewModel.retainedUserInfo.observe(this, this::fillInviteCode);

        // Called after both observers are registered. The retained invite code then fills the
        // field, and that setText runs updateDoneButton through the text watcher.
        viewModel.loadRetainedUserInfo();
    }

    public final void fillInviteCode(RetainedUserInfo userInfo) {
        mEditInvite.setText(userInfo.inviteCode);
    }

    public final void showUploadedImage(OpenImageUploadBean imageUploadBean) {
        // The flag is set before the button check so that updateDoneButton sees the image. The
        // picture is loaded from the local file path into mIvPhoto.
        hasImage = true;
        ImageLoader.with(getContext())
                .file(imageUploadBean.localFile.getPath())
                .into(mIvPhoto);
        updateDoneButton();

    }

    public final void updateDoneButton() {
        // Example: the code "A1" with no image keeps the button disabled. Once an upload result
        // arrives it is enabled, and clearing the code disables it again.
        if (TextUtils.isEmpty(mEditInvite.getText())|| !hasImage) {

            mTvDone.setEnabled(false);
        } else {
            mTvDone.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDoneButton();
    }

    @Override
    public void onDestroy() {
        if (mEditInvite != null) {
            // Removes the watcher so the field no longer calls back into this fragment. The null
            // check covers a view that has already been unbound.
            mEditInvite.removeTextChangedListener(this);
        }

        super.onDestroy();
    }

    /**
     * Records the upload click and then opens the activity's picture dialog. The dialog step is
     * skipped when getActivity returns null.
     */
    public static void trackUploadClick(OpenAccountResultStep1Fragment fragment) {
        new ClickEventBuilder()
                .withPageId(fragment.pageName)
                .withPageName(fragment.pageParam)
                .withElementId("657001")
                .withElementName("upload_pic_button")
                .track2();

        OpenAccountProcessActivity activity = (OpenAccountProcessActivity)fragment.getActivity();
        if (activity != null) {
            activity.showPictureDialog();
        }
    }
}
