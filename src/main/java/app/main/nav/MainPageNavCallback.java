/*
 * Navigation callback for the main screen: arrival needs no work, while a route that cannot be
 * found makes MainActivity.fetchDeferredAppLink run with the held activity.
 */
package app.main.nav;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evdetec.main.MainActivity;

public class MainPageNavCallback extends NavCallback {
    public final MainActivity activity;

    public MainPageNavCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        MainActivity.fetchDeferredAppLink(activity);
    }
}
