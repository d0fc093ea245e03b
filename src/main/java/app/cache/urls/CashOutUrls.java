/*
 * Repository model of CashOutPresenter, holding the withdrawal apply path.
 */
package app.cache.urls;

import framework.mvvm.core.BaseModel;


public class CashOutUrls extends BaseModel {
    // 红包提现
    public String applyPath = "app/private/invite/cash/out/apply";
}
