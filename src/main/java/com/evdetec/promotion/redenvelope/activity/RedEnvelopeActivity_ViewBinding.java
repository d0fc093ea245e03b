/*
 * Binds the help text, recycler view and refresh layout of a RedEnvelopeActivity and attaches a
 * debounced click handler to the help text. A click records a tips event and shows an
 * IllustrateDialog filled with the HTML help string. unbind clears the fields and removes that
 * handler.
 */
package com.evdetec.promotion.redenvelope.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.promotion.R;

import app.illustrate.IllustrateDialog;
import app.analytics.event.ClickEventBuilder;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
    public RedEnvelopeActivity target;
    /**
     * Kept only so unbind can remove the click listener set on the help view.
     */
    public View helpView;

    public RedEnvelopeActivity_ViewBinding(final RedEnvelopeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View so the same reference serves the field cast, the listener
        // and helpView.
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'showHelp'");
        target.mTvHelp = Utils.castView(view, R.id.tv_help, "field 'mTvHelp'", TextView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RedEnvelopeActivity activity = target;
                ClickEventBuilder eventBuilder = new ClickEventBuilder();
                eventBuilder.withElementId("550003");
                eventBuilder.withElementName("tips");
                eventBuilder.withPageId("550");
                eventBuilder.withPageName("reward");
                eventBuilder.track2();
                // The help content is read as a string resource and parsed as HTML before being
                // set as the dialog body.
                String helpContent = activity.getString(R.string.promotion_red_envelope_help_content);
                IllustrateDialog dialog = new IllustrateDialog();
                dialog.setTitleRes(R.string.promotion_red_envelope_help);
                dialog.contentText = HtmlCompat.fromHtml(helpContent, 63);
                dialog.show(activity.getSupportFragmentManager(), "");
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHelp = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;

        // Removing the listener stops the view from holding the anonymous handler, which captures
        // the activity.
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
