/*
 * Click handler that explains the rollover type in a dialog. The dialog's title and HTML-formatted
 * body come from string resources, and it is shown through the received activity's fragment
 * manager.
 */
package app.deposit.listener;

import android.view.View;

import androidx.core.text.HtmlCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.deposit.activity.DepositReceivedActivity;

import app.illustrate.IllustrateDialog;
import app.ui.click.ThrottledClickListener;

public class RolloverTypeClickListener extends ThrottledClickListener {

    public final DepositReceivedActivity activity;

    public RolloverTypeClickListener(DepositReceivedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        IllustrateDialog dialog = new IllustrateDialog();
        dialog.setTitleRes(R.string.finance_rollover_type);
        // The resource text is parsed as HTML, so markup inside it is rendered rather than shown
        // literally.
        dialog.contentText = HtmlCompat.fromHtml(activity.getString(R.string.finance_deposit_rollover_type_description), 63);
        dialog.showIn(activity.getSupportFragmentManager());
    }
}
