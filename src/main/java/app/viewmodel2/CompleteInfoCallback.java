/*
 * Second step of the profile submission. It runs after an image upload succeeds and sends the
 * PersonalInfo as the body of the complete-info request, with the upload's key added as the "sign"
 * parameter. SubmitInfoCallback then handles the reply to that request. If the upload fails, the
 * chain stops here with loading and submitDone both set to false.
 */
package app.viewmodel2;

import app.http.HttpClient;
import app.http.request.RequestBuilder;
import app.net.callback.ResultCallback;

import com.evdetec.common.bean.ImageUploadBean;
import com.evdetec.finance.openaccount.bean.PersonalInfo;

public class CompleteInfoCallback extends ResultCallback<ImageUploadBean> {
    private final CompleteInfoViewModel viewModel;
    private final PersonalInfo info;

    public CompleteInfoCallback(CompleteInfoViewModel viewModel, PersonalInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    @Override
    public void onSuccess(ImageUploadBean data) {
        // The key from the upload reply links the uploaded image to the submitted info. No null
        // check is made on data before it is read.
        String key = data.getKey();
        SubmitInfoCallback submitCallback = new SubmitInfoCallback(viewModel);
        RequestBuilder request = HttpClient.request("app/private/account/complete-info");
        request.body(info);
        request.params.put("sign", key);
        // The follow-up request goes through the same view model's repository, so both steps are
        // registered with it.
        viewModel.repository.addRequest(request.enqueue(submitCallback));
    }

    @Override
    public boolean shouldIgnoreError(String errorMessage, String returnCode, ImageUploadBean data) {
        viewModel.loading.setValue(false);
        viewModel.submitDone.setValue(false);
        // The handler returns false after the failure state is written.
        return false;
    }
}
