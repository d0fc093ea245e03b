/*
 * Handles the final face verification step of the personal info form. After tracking the click, it
 * copies the mother's name and the unknown checkbox state into the activity's PersonalInfo. It
 * then turns on the view model's loading flag and uploads the signature file. CompleteInfoCallback
 * receives the upload result together with the view model and the info.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.openaccount.activity.CompletePersonalActivity;
import com.evdetec.finance.openaccount.bean.PersonalInfo;

import app.ui.click.ThrottledClickListener;
import app.viewmodel2.CompleteInfoCallback;
import app.viewmodel2.CompleteInfoViewModel;
import app.analytics.event.ClickEventBuilder;

import java.io.File;

/**
 * 完善个人信息页点击事件监听器
 * （最后一步，人脸认证）
 */
public class CompletePersonalFaceVerifyClickListener extends ThrottledClickListener {

    public final CompletePersonalActivity activity;

    public CompletePersonalFaceVerifyClickListener(CompletePersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("655014")
                .withElementName("\u6700\u540e\u4e00\u6b65\uff0c\u4eba\u8138\u8ba4\u8bc1 \u6309\u94ae")
                .track2();
        activity.personalInfo.motherName = activity.editName.getText().toString();
        // When the unknown box is checked, the typed name is discarded and an empty string is
        // stored, whatever the text field holds.
        if (activity.unknownCheckBox.isChecked()){
            activity.personalInfo.motherName= "";
        }
        activity.personalInfo.checkUnknown = activity.unknownCheckBox.isChecked();
        CompleteInfoViewModel viewModel = activity.viewModel;
        PersonalInfo personalInfo = activity.personalInfo;
        File signatureFile = activity.signatureFile;
        // Loading is switched on before the upload starts, and nothing in this method switches it
        // off again.
        viewModel.loading.setValue(Boolean.TRUE);
        // 先上传签名图片，结果交给回调继续提交个人信息
        AppUtils.uploadImage("app/private/api/upload/image", signatureFile, 4,
                new CompleteInfoCallback(viewModel, personalInfo));
    }
}
