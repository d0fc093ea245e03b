/*
 * Routed service that opens the time-deposit screen with the caller's total asset, yesterday's
 * estimate, cumulative amount and the two gold-related figures. init() does nothing.
 */
package app.finance.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.finance.deposit.activity.TimeDepositActivity;
import com.evdetec.finance.export.interfaces.IOpenDepositService;

@Route(path = "/finance/OpenDepositActivity")
public class OpenDepositServiceImpl implements IOpenDepositService {

    @Override
    public void init(Context context) {

    }

    /**
     * All values are passed on unchanged.
     */
    @Override
    public void openDeposit(Context activity, double totalAsset, double yesterdayEstimated, double cumulative, double xpGoldAmount, double totalAssetWithXpGold) {
        TimeDepositActivity.startWithAmounts(activity, totalAsset, yesterdayEstimated, cumulative, xpGoldAmount, totalAssetWithXpGold);
    }
}
