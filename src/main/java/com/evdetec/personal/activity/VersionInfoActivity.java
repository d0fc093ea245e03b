/*
 * Version screen: it requests the server's app version and shows the latest version name with its
 * first release note. It compares the server version code with the installed one to decide between
 * an update button and a current-version label. The view model's loading state is bound to the
 * screen, and the response reaches showVersionInfo through the model's versionInfo observer.
 */
package com.evdetec.personal.activity;

import app.log.AppLog;
import app.bank.common.net.AppUtils;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.ui.toolbar.ToolbarStyler;
import app.security.viewmodel.VersionUpdateCallback;
import app.security.viewmodel.VersionViewModel2;
import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.personal.R;
import com.evdetec.personal.entity.VersionInfo;
import app.http.HttpClient;
import app.analytics.event.ClickEventBuilder;
import app.arch.mvvm.binding.RecyclerBinder;

public class VersionInfoActivity extends BaseAppActivity<ToolbarStyler> {
    @BindView(R.id.lastest_version_tv)
    public TextView mLastestVersionTv;
    @BindView(R.id.lastest_version_label)
    public TextView mLastestVersionLabel;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.update_tv)
    public TextView mUpdateTv;
    /**
     * Created through ViewModelProvider; it carries both the loading state and versionInfo.
     */
    public VersionViewModel2 versionViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.personal_activity_version_update;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VersionInfoActivity.class));
    }

    @Override
    public void initViews(View rootView) {
        // Sets the page id and name that the back press and update click send with their events.
        setEventInfo("5100", "Version_Upgrade_Page");
        this.versionViewModel = new ViewModelProvider(this).get(VersionViewModel2.class);
        this.setTitle(getString(R.string.personal_version_update));
        RecyclerBinder binder = new RecyclerBinder(this);
        // Binds the loading state of the view model to this screen. showLoading() is called
        // before the request goes out.
        binder.bind(versionViewModel);

        // Registered before the request is queued, so the response is not missed.
        this.versionViewModel.versionInfo.observe(this, this::showVersionInfo);
        VersionViewModel2 viewModel = this.versionViewModel;
        viewModel.showLoading();
        VersionUpdateCallback callback = new VersionUpdateCallback(viewModel);
        HttpClient.request("app/public/app-version").enqueue(callback);
        AppLog.logDebug("text:2");
    }

    /**
     * Shows the server's version data and decides whether to show the update button.
     */
    public final void showVersionInfo(VersionInfo versionInfo) {
        // Only the first release note is shown; a null or empty list leaves the description as it
        // was.
        if (versionInfo.publishContent != null && !versionInfo.publishContent.isEmpty()) {
            mDescribeTv.setText(versionInfo.publishContent.get(0));
        }

        // The server version name is set first and is overwritten below when no update is needed.
        mLastestVersionTv.setText(versionInfo.currentVersionName);

        try {
            // e.g. installed 10 with server 12 shows the button and the latest-version label; 12
            // with 12 hides it and shows the installed version name.
            if (AppUtils.getVersionCode(this) < versionInfo.currentVersionCode) {
                mUpdateTv.setVisibility(View.VISIBLE);
                mLastestVersionLabel.setText(getString(R.string.personal_lastest_version));
            } else {
                mUpdateTv.setVisibility(View.GONE);
                mLastestVersionTv.setText(getString(R.string.personal_app_version, AppUtils.getVersionName(this) + ""));
                mLastestVersionLabel.setText(getString(R.string.personal_current_version));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back press is tracked before the screen closes.
     */
    @Override
    public void onBackPressed() {
        ClickEventBuilder builder = new ClickEventBuilder();
        builder.withPageId(eventCategory);
        builder.withPageName(eventName);
        builder.withElementId("5100003");
        builder.withElementName("back_button");
        builder.track2();
        super.onBackPressed();
    }
}
