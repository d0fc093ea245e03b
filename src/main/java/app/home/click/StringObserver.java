package app.home.click;

import com.evdetec.home.main.fragment.HomeFragment;

import f.t.a.k.b_2;

public final class StringObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public StringObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a String or null; any other type fails this cast.
        String message = (String) obj;
        b_2.b_3.K(message);
    }
}
