/*
 * On a throttled click, delegates entirely to the static IdInfoSubmitActivity.showAddressPickers
 * with the stored activity; its body matches the advance, next and proceed listeners.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;

import app.ui.click.ThrottledClickListener;

public class IdInfoContinueClickListener extends ThrottledClickListener {
    public final IdInfoSubmitActivity activity;

    public IdInfoContinueClickListener(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        IdInfoSubmitActivity.showAddressPickers(activity);
    }
}
