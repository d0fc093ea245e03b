/*
 * Binds the version screen's views and wires the update button. A tap records an analytics click,
 * then sends a VIEW intent for this package's store listing. It tries a market URI first and falls
 * back to the web store page. unbind() nulls the fields and detaches the listener, and may run
 * only once.
 */
package com.evdetec.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.personal.R;
import app.analytics.event.ClickEventBuilder;

public class VersionInfoActivity_ViewBinding implements Unbinder {
    public VersionInfoActivity target;

    /**
     * Kept so unbind() can detach the update listener.
     */
    public View updateView;

    public VersionInfoActivity_ViewBinding(final VersionInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mLastestVersionTv = Utils.findRequiredViewAsType(source, R.id.lastest_version_tv, "field 'mLastestVersionTv'", TextView.class);
        target.mLastestVersionLabel = Utils.findRequiredViewAsType(source, R.id.lastest_version_label, "field 'mLastestVersionLabel'", TextView.class);
        target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_tv, "field 'mUpdateTv' and method 'updateApp'");
        target.mUpdateTv = Utils.castView(view, R.id.update_tv, "field 'mUpdateTv'", TextView.class);
        updateView = view;
        // The debouncing listener keeps a quick double tap from opening the store twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ClickEventBuilder builder = new ClickEventBuilder();
                builder.withPageId(target.eventCategory);
                builder.withPageName(target.eventName);
                builder.withElementId("5100001");
                builder.withElementName("Version_Upgrade_Page");
                builder.track2();
                // Open the store app, or the store web page if no store app can handle it
                Intent intent = new Intent("android.intent.action.VIEW");
                // The URI is built from the running package name, so it always points at this
                // app's listing.
                intent.setData(Uri.parse("market://details?id=" + target.getPackageName()));
                // resolveActivity returns null when no installed app handles the URI, which sends
                // the flow to the web fallback.
                if (intent.resolveActivity(target.getPackageManager()) != null) {
                    intent.setFlags(268435456);
                    target.startActivity(intent);
                } else {
                    // The same intent is reused with only its data replaced.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + target.getPackageName()));
                    // When neither URI resolves, the tap does nothing after tracking and shows no
                    // message.
                    if (intent.resolveActivity(target.getPackageManager()) != null) {
                        intent.setFlags(268435456);
                        target.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        VersionInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLastestVersionTv = null;
        target.mLastestVersionLabel = null;
        target.mDescribeTv = null;
        target.mUpdateTv = null;

        // Detaching the listener stops a late tap from using the now-null target.
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
