/*
 * Share result handler used for image shares in ShareDialog2. It shows a cancel, failure or
 * success toast and prints the stack trace on failure. On success it records a result click event
 * with the platform label.
 */
package app.share.dialog;

import app.toast.ToastUtils;
import com.cyvotix.business.R;

import app.analytics.event.ClickEventBuilder;
import app.share.ShareListener;

public class SharePlatformListener implements ShareListener {

    public final ShareDialog2 dialog;
    public final String shareText;

    public SharePlatformListener(ShareDialog2 dialog, String shareText) {
        this.dialog = dialog;
        this.shareText = shareText;
    }

    @Override
    public void onCancel() {
        ToastUtils.show(R.string.business_share_cancel);
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.show(R.string.business_share_failed);
        error.printStackTrace();
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(R.string.business_share_success);
        // The element id is the dialog's pageName followed by 003, the same id that link shares
        // use for their result event. No success report is sent to the view model from here.
        new ClickEventBuilder().withPageId(dialog.pageName).withPageName(dialog.pageParam).withElementId(dialog.pageName + "003").withElementName("result")
                .put("status1", shareText)
                .track2();
    }
}
