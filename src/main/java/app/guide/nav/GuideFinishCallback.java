/*
 * Navigation callback that closes the guide screen once routing reaches its destination, so the
 * guide is finished only after the next screen has arrived.
 */
package app.guide.nav;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evdetec.main.guide.activity.GuideActivity;

public class GuideFinishCallback extends NavCallback {

    public final GuideActivity guideActivity;

    public GuideFinishCallback(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        guideActivity.finish();
    }
}
