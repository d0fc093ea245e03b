/*
 * Repository model of RedEnvelopeListPresenter; loadPage requests its usedListPath.
 */
package app.cache.urls;

import framework.mvvm.core.BaseModel;


public class BonusUsedListUrls extends BaseModel {
    // 红包已使用列表接口
    public String usedListPath = "app/private/invite/cash/bonus/used/list";
}
