/*
 * A LiveData observer that shows each emitted value as a toast; the value must be a String or the
 * cast throws.
 */
package app.home.click;

import app.toast.ToastUtils;
import com.evdetec.home.main.fragment.HomeFragment;


public final class StringObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public StringObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        ToastUtils.show(message);
    }
}
