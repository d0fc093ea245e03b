/*
 * Relative endpoint paths held as the repository model of RedEnvelopeWithdrawPresenter.
 */
package app.cache.urls;

import framework.mvvm.core.BaseModel;


public class BonusUrls extends BaseModel {
    // 红包信息接口
    public String bonusPath = "app/private/invite/cash/bonus";
    // SVIP 银行账户接口
    public String bankAccountPath = "app/private/bank/svip/account";
}
