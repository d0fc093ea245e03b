/*
 * Consumer for the settings screen. Each accepted value, whatever it is, resets the cache label to
 * the personal_cache text formatted with "0" and shows a cleaning-success toast.
 */
package personal.ui.listener;

import app.toast.ToastUtils;
import com.evdetec.personal.R;
import com.evdetec.personal.activity.SettingActivity;

import app.rx.bind.RxDisposable;

public class CacheCleanConsumer extends RxDisposable {

    public final SettingActivity activity;

    public CacheCleanConsumer(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.mCacheTv.setText(activity.getString(R.string.personal_cache, "0"));
        ToastUtils.show(activity.getString(R.string.personal_clean_success));
    }
}
