/*
 * Mutable settings handed to RecyclerSetup; setAdapter builds the setup right away and its
 * constructor reads every field, so settings changed after that call are not applied.
 */
package app.refresh.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerConfig {

    /**
     * Used only when no decorations were added and the layout manager is linear; 0 adds no
     * spacing.
     */
    public int spacing;

    public RecyclerView.LayoutManager layoutManager;

    public List<RecyclerView.ItemDecoration> decorations;

    public BaseQuickAdapter<?, ? extends BaseViewHolder> adapter;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public RecyclerConfig(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public RecyclerConfig addDecoration(RecyclerView.ItemDecoration decoration) {
        // Null decorations are skipped, so the list exists only once a real decoration is added.
        if (decoration != null) {
            if (decorations == null) {
                decorations = new ArrayList<>();
            }
            decorations.add(decoration);
        }
        return this;
    }

    public <T> RecyclerSetup<T> setAdapter(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
        if (adapter == null) {
            throw new NullPointerException("Sorry, the adapter must not be null.");
        }
        this.adapter = adapter;
        return new RecyclerSetup<>(this);
    }
}
