/*
 * Wires MyPortfolioActivity's views: the constructor looks up each required view in source and
 * assigns it to the activity's public fields. It also attaches a click handler to the balance help
 * icon that opens a notes dialog and sends a tracking event. unbind reverses this by nulling the
 * activity fields and detaching the listener; the target field doubles as the bound-or-not flag.
 */
package com.evdetec.finance.portfolio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.ClickEventBuilder;
import app.analytics.event.EventBuilder;
import app.illustrate.IllustrateDialog;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

public class MyPortfolioActivity_ViewBinding implements Unbinder {
    public MyPortfolioActivity target;

    public View balanceHelpView;

    public MyPortfolioActivity_ViewBinding(final MyPortfolioActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The description strings only feed the error thrown when a view is missing or of the
        // wrong type; castView's result is discarded, so that call only checks the view is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_balance_help, "field 'mIvBalanceHelper' and method 'balanceHelp'");
        Utils.castView(view, R.id.iv_balance_help, "field 'mIvBalanceHelper'", ImageView.class);
        balanceHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Show help info
                String balanceHelp = target.getString(R.string.finance_my_portfolio_note);
                // A new dialog is built on each click from the notes string, rendered as HTML.
                IllustrateDialog dialog = new IllustrateDialog();
                dialog.setTitleRes(R.string.finance_notes);
                dialog.contentText = HtmlCompat.fromHtml(balanceHelp, 63);
                dialog.show(target.getSupportFragmentManager(), "");

                EventBuilder<ClickEventBuilder> eventBuilder = new ClickEventBuilder();
                eventBuilder.withPageId("200");
                eventBuilder.withPageName("Account_Page");
                eventBuilder.withElementId("200001");
                eventBuilder.withElementName("question_mark_1");
                eventBuilder.track2();
            }
        });
        target.mBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_title_balance_value, "field 'mBalanceValue'", TextView.class);
        target.mYesterdayValue = Utils.findRequiredViewAsType(source, R.id.tv_title_return_value, "field 'mYesterdayValue'", TextView.class);
        target.mBalanceValueTop = Utils.findRequiredViewAsType(source, R.id.tv_portfolio_balance, "field 'mBalanceValueTop'", TextView.class);
        target.mYesterdayValueTop = Utils.findRequiredViewAsType(source, R.id.tv_return_yesterday, "field 'mYesterdayValueTop'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPortfolioActivity target = this.target;
        // A second unbind finds target null and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBalanceValue = null;
        target.mYesterdayValue = null;
        target.mBalanceValueTop = null;
        target.mYesterdayValueTop = null;

        // Detaching the listener also drops the closure's hold on target along with the view.
        balanceHelpView.setOnClickListener(null);
        balanceHelpView = null;
    }
}
