/*
 * Multi-type list adapter that maps each item's type to a layout through the SparseIntArray C,
 * which addItemType fills and onCreateDefViewHolder reads. remove keeps expandable hierarchies
 * consistent: it first removes an expanded item's sub-items, then finds the nearest expandable
 * ancestor in the flat data list. It then detaches the item from that ancestor's sub-item list and
 * finally removes it from the adapter.
 */
package f.j.a.a.a;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class a<T extends com.chad.library.adapter.base.entity.MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public SparseIntArray C;

    public a(List<T> data) {
        // Layout id 0 goes to the base class because layouts are resolved per view type from C
        // instead.
        super(0, data);
    }

    /**
     * 指定不同 item viewType 对应的布局
     *
     * @param viewType    item 的 viewType
     * @param layoutResId 布局资源 id
     */
    public void addItemType(int viewType, int layoutResId) {
        // addItemType must be called before any view is created, since onCreateDefViewHolder
        // reads C directly.
        if (C == null) {
            C = new SparseIntArray();
        }
        C.put(viewType, layoutResId);
    }

    @Override
    public int getDefItemViewType(int position) {
        T item = mData.get(position);
        // A null entry in mData gets view type -255 instead of failing on getItemType.
        return item != null ? item.getItemType() : -255;
    }

    @Override
    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A viewType never registered through addItemType falls back to -404.
        int layoutId = C.get(viewType, -404);
        return createBaseViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
    }


    /**
     * @param position 要删除项的position
     */
    @Override
    public void remove(int position) {
        if (mData != null && position >= 0 && position < mData.size()) {

            //1.删除之前判断要删除项目是否有子项目,有则递归删除子项
            T item = mData.get(position);
            boolean isExpandable = item instanceof com.chad.library.adapter.base.entity.IExpandable;
            if (isExpandable) {
                com.chad.library.adapter.base.entity.IExpandable expandable = (com.chad.library.adapter.base.entity.IExpandable) item;
                if (expandable.isExpanded()) {
                    List subItems = expandable.getSubItems();
                    if (subItems != null && subItems.size() != 0) {
                        int subItemSize = subItems.size();
                        // The size is read once because each recursive remove also takes that
                        // child out of this item's sub-item list. For a parent at 3 with two leaf
                        // children, remove(4) runs twice, deleting positions 4 and then the
                        // shifted 5.
                        for (int i = 0; i < subItemSize; i++) {
                            //此处永远都是删除position+1 位置的item，因为总项-1,item会持续向上移动
                            remove(position + 1);
                        }
                    }
                }
            }

            //2.当前位置item删除
            //获取该项的父项位置,如果父项位置位-1 则不需要从父项删除
            int parentPos = -1;
            int itemPosition = -1;
            if (item != null && mData != null && !mData.isEmpty()) {
                // indexOf returns the first equal entry, so the parent search starts there.
                itemPosition = mData.indexOf(item);
            }

            if (itemPosition != -1) {
                // A non-expandable item gets level Integer.MAX_VALUE, so any expandable entry
                // above it with level 0 or more qualifies as its parent.
                int ex_level = isExpandable ? ((com.chad.library.adapter.base.entity.IExpandable) item).getLevel() : Integer.MAX_VALUE;
                if (ex_level == 0) {
                    parentPos = itemPosition;
                } else if (ex_level == -1) {
                    // 层级为 -1 时不查找父项
                } else {
                    // For level 2, the first expandable entry found going backward at level 0 or 1
                    // becomes the parent; the item itself never matches.
                    for (int i = itemPosition; i >= 0; i--) {
                        // 向前查找层级更小的可展开项作为父项
                        if (mData.get(i) instanceof com.chad.library.adapter.base.entity.IExpandable &&
                                ((com.chad.library.adapter.base.entity.IExpandable) mData.get(i)).getLevel() >= 0 &&
                                ((com.chad.library.adapter.base.entity.IExpandable) mData.get(i)).getLevel() < ex_level
                                ) {
                            parentPos = i;
                            break;
                        }
                    }
                }

            }
            //3.从父项的子项列表中移除该项
            if (parentPos >= 0) {
                com.chad.library.adapter.base.entity.IExpandable parentItem = (com.chad.library.adapter.base.entity.IExpandable) mData.get(parentPos);

                List parentSubItems = parentItem.getSubItems();
                parentSubItems.remove(item);
            }
            // The original position still points at the item because only entries after it were
            // removed.
            super.remove(position);
        }
    }
}
