package app.viewmodel2;

import app.api.KtpApi;
import app.base.BaseViewModel;

/**
 * Upload flags are written by KtpUploadTask; KTP image results are written by KtpImageCallback.
 */
public class KtpViewModel extends BaseViewModel<KtpApi> {

    public c.o.p_2<Boolean> uploadSuccess = new c.o.p_2<>();
    public c.o.p_2<Boolean> uploadFailed = new c.o.p_2<>();

    public KtpViewModel() {
        super(new KtpApi());
    }
}
