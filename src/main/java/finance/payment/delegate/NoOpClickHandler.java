package finance.payment.delegate;

import android.view.View;

import ui.expandable.adapter.c_2;

/**
 * Stateless shared handler for lists whose row taps do nothing.
 */
public final class NoOpClickHandler implements c_2.c_3 {

    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    @Override
    public final void a(c_2 adapter, View view, int position) {

    }

    private NoOpClickHandler() {}
}
