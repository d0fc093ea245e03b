/*
 * Shared item-click listener whose onItemClick does nothing. Its single instance is reached
 * through INSTANCE, since the constructor is private.
 */
package finance.payment.delegate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class NoOpClickHandler implements BaseQuickAdapter.OnItemClickListener {

    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private NoOpClickHandler() {}
}
