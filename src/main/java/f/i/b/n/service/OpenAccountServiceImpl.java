/*
 * Routes open-account requests made through IOpenAccountService to OpenAccountDialogActivity, and
 * is registered with the router under the path in its annotation. Each method passes its context
 * and one string straight through, and init does nothing.
 */
package f.i.b.n.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.finance.export.interfaces.IOpenAccountService;
import com.evdetec.finance.vip.activity.OpenAccountDialogActivity;

@Route(path = "/finance/OpenAccountService")
public class OpenAccountServiceImpl implements IOpenAccountService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openAccountByNo(Context context, String serviceNo) {
        OpenAccountDialogActivity.startWithNormalDialog(context, serviceNo);
    }

    @Override
    public void openAccountByChannel(Context context, String channel) {
        // Both openAccountByChannel and openAccountByType call start with the same string slot.
        // Only the boolean differs: true here and false for the account type.
        OpenAccountDialogActivity.start(context, channel, true);
    }

    @Override
    public void openAccountByType(Context context, String accountType) {
        OpenAccountDialogActivity.start(context, accountType, false);
    }
}
