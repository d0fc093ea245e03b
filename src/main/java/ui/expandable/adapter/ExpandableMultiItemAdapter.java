package ui.expandable.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import app.ui.adapter.ChildClickViewHolder;

import java.util.List;

/**
 * Adapter whose items are MultiItemEntity rows, each view type bound to its own layout through
 * bindItemLayout. Rows are held by ChildClickViewHolder; an expanded IExpandable row can be
 * collapsed again.
 */
public abstract class ExpandableMultiItemAdapter extends BaseQuickAdapter {

    @SuppressWarnings("unchecked")
    public ExpandableMultiItemAdapter(List data) {
        super(0, data);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object item) {
                return ((MultiItemEntity) item).getItemType();
            }
        });
    }

    /**
     * Binds a view type to the layout its rows are inflated from.
     *
     * @param viewType    the item type a MultiItemEntity reports
     * @param layoutResId the row layout
     */
    public void bindItemLayout(int viewType, int layoutResId) {
        getMultiTypeDelegate().registerItemType(viewType, layoutResId);
    }

    @Override
    public MultiItemEntity getItem(int position) {
        return (MultiItemEntity) super.getItem(position);
    }

    @Override
    public BaseViewHolder createBaseViewHolder(View view) {
        return new ChildClickViewHolder(view);
    }

    /**
     * Removes the shown sub items of the expanded item at position (a data index).
     *
     * @return how many rows were removed; 0 when the item is not expandable or shows none
     */
    public int collapse(int position) {
        Object item = getItem(position);
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) {
            return 0;
        }
        ((IExpandable) item).setExpanded(false);
        List subItems = ((IExpandable) item).getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        for (Object subItem : subItems) {
            int subPosition = getData().indexOf(subItem);
            if (subPosition > position) {
                removed += collapse(subPosition);
            }
        }
        int own = 0;
        for (Object subItem : subItems) {
            int subPosition = getData().indexOf(subItem);
            if (subPosition > position) {
                getData().remove(subPosition);
                own++;
            }
        }
        if (own > 0) {
            notifyItemRangeRemoved(position + 1 + getHeaderLayoutCount(), own);
        }
        return removed + own;
    }
}
