package app.cache.urls;

import app.mvvm.base.Pusher;

/**
 * Model of CashOutPresenter; applyPath is the path for the cash-out apply request.
 */
public class CashOutUrls extends Pusher {
    // 红包提现
    public String applyPath = "app/private/invite/cash/out/apply";
}
