/*
 * Extends AdvertRequest with an AppStore instance; clear() releases the inherited state first and
 * then the AppStore.
 */
package app.finance.presenter;

import app.advert.request.AdvertRequest;
import app.profile.AppStore;

public class OpenDepositPresenter extends AdvertRequest {

    public AppStore loader = new AppStore();

    @Override
    public void clear() {
        super.clear();
        loader.clear();
    }


}
