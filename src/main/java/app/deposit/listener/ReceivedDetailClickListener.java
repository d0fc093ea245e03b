/*
 * Click handler on the received screen that opens the deposit detail screen for this bean's
 * deposit number, reusing the channel type, sub-account sequence and account number held by the
 * received activity.
 */
package app.deposit.listener;

import android.view.View;

import com.evdetec.finance.deposit.activity.DepositDetailActivity;
import com.evdetec.finance.deposit.activity.DepositReceivedActivity;
import com.evdetec.finance.deposit.bean.DepositDetailBean;

import app.ui.click.ThrottledClickListener;

public class ReceivedDetailClickListener extends ThrottledClickListener {

    public final DepositReceivedActivity activity;
    public final DepositDetailBean bean;

    public ReceivedDetailClickListener(DepositReceivedActivity activity, DepositDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onThrottledClick(View v) {
        // The activity's fields are read at click time, not at construction, so any change made to
        // them in between is picked up.
        DepositDetailActivity.start(activity, bean.getDepoNo(), activity.chnlType, activity.subAcctSeq, activity.acctNo);
    }
}
