/*
 * Click handler for an advert on the deposit result screen. It opens the advert's targetUrl with
 * the activity as context, and the throttling base class decides when onThrottledClick runs.
 */
package opendeposit.ui;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.opendeposit.activity.OpenDepositResultActivity;

import app.ui.click.ThrottledClickListener;

public class AdvertClickListener extends ThrottledClickListener {

    public final OpenDepositResultActivity activity;
    public final AdvertBean advert;

    public AdvertClickListener(OpenDepositResultActivity activity, AdvertBean advert) {
        this.activity = activity;
        this.advert = advert;
    }

    @Override
    public void onThrottledClick(View v) {
        AppUtils.openUrl(activity, advert.targetUrl);

    }
}
