/*
 * Handles a tap on the advert banner of the identity result page. It logs a click event with the
 * page's analytics id and name, then opens the advert's target URL through AppUtils.openUrl.
 */
package app.finance.openaccount.listener;

import app.bank.common.net.AppUtils;
import android.text.TextUtils;
import android.view.View;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.finance.openaccount.activity.VerifyIdResultActivity;

import app.ui.click.ThrottledClickListener;
import app.analytics.event.ClickEventBuilder;

/**
 * 校验身份结果页点击事件监听器
 * （banner广告条 按钮点击）
 */
public class VerifyIdResultBannerClickListener extends ThrottledClickListener {

    public final VerifyIdResultActivity activity;
    /**
     * The advert bound when the listener is built; its targetUrl is read at click time.
     */
    public final AdvertBean advert;

    public VerifyIdResultBannerClickListener(VerifyIdResultActivity activity, AdvertBean advert) {
        this.activity = activity;
        this.advert = advert;
    }

    @Override
    public void onThrottledClick(View v) {
        new ClickEventBuilder()
                .withPageId(activity.eventCategory)
                .withPageName(activity.eventName)
                .withElementId("654005")
                .withElementName("Banner \u5e7f\u544a\u70b9\u51fb")
                .track2();
        // A null or empty targetUrl still logs the click but opens nothing.
        if (!TextUtils.isEmpty(advert.targetUrl)){
            AppUtils.openUrl(activity,advert.targetUrl);
        }
    }
}
