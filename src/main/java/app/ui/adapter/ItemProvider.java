/*
 * Base for providers used by MultiItemAdapter: each supplies its own view holder and spans the
 * full width in a staggered grid by default. Its click hooks return false, so the adapter's
 * listeners still run.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class ItemProvider<T, V extends BaseViewHolder> extends BaseItemProvider<T, V> {

    public abstract V createViewHolder(View view);

    public boolean fullSpan() {
        return true;
    }

    public boolean onItemClick(BaseQuickAdapter adapter, View view, T item, int position) {
        return false;
    }

    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, T item, int position) {
        return false;
    }

    public void onDestroy() {
    }
}
