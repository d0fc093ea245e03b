/*
 * Shows the face-authentication guide screen, where tapping the open-now view starts the security
 * check through SecurityCheckLauncher. The toolbar and status-bar padding are turned off.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdetec.finance.R;
import com.evdetec.finance.R2;

import app.ui.toolbar.ToolbarConfig;
import app.ui.base.BaseStatusFragment;
import app.security.SecurityCheckLauncher;

/**
 * 面部识别引导界面
 * Face Recognition Booting UI
 */
public class FaceAuthenticationGuideFragment extends BaseStatusFragment {

    @BindView(R2.id.finance_detect_open_now)
    public TextView mOpenNowView;

    @Override
    public int getLayoutId() {
        return R.layout.finance_fragment_face_authentication_guide_layout;
    }

    @OnClick(R2.id.finance_detect_open_now)
    public void onClick() {
        SecurityCheckLauncher checkLauncher = new SecurityCheckLauncher();
        checkLauncher.launch(getActivity(),null, null);
    }

    /**
     * Nothing to set up here, because the only interaction is wired by the click binding.
     */
    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void onConfigChanged(ToolbarConfig config) {
        config.toolbarEnabled = false;
        config.statusBarPadding = false;
    }
}
