/*
 * Multi-type list adapter in which each view type is served by a provider. initAdapter runs from
 * the constructor or is called later by the caller. It builds the provider delegate, maps items to
 * types through getViewType, registers each provider's layout and installs two click hooks on the
 * superclass. The public listener setters only store their listener, so those hooks stay in place
 * and offer every click to the provider first, falling back to the stored listener. View holders
 * come from ItemProvider.createViewHolder when the type's provider is one.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class MultiItemAdapter<T, V extends BaseViewHolder> extends MultipleItemRvAdapter<T, V> {

    public BaseQuickAdapter.OnItemClickListener itemClickListener;
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;

    public MultiItemAdapter(boolean isRegisterProviderImmediate) {
        // No data list is passed, and when the argument is false, provider registration waits
        // until the caller invokes initAdapter.
        super(null);
        if (isRegisterProviderImmediate) {
            initAdapter();
        }
    }

    public void initAdapter() {
        // A fresh provider delegate and type delegate are made on each call, so providers
        // registered by an earlier call are not kept.
        this.mProviderDelegate = new com.chad.library.adapter.base.util.ProviderDelegate();
        setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        });

        // registerItemProvider() runs after mProviderDelegate is assigned and before its providers
        // are read, so the loop maps whatever entries it holds at that point.
        registerItemProvider();

        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            final int key = mItemProviders.keyAt(i);
            final BaseItemProvider provider = mItemProviders.get(key);
            // Each provider gets the adapter's mData list as it is at this point.
            provider.mData = mData;
            final com.chad.library.adapter.base.util.MultiTypeDelegate<T> typeDelegate = getMultiTypeDelegate();
            final int layout = provider.layout();
            // Marks self mode, and refuses to continue if auto mode is already set ("Don't mess
            // two register mode"). A repeated key overwrites the earlier layout.
            typeDelegate.registerItemType(key, layout);
        }

        // Both click hooks dispatch to the provider first, then fall back to the listeners stored
        // by setOnItemClickListener and setOnItemChildClickListener.
        super.setOnItemChildClickListener(this::dispatchChildClick);

        super.setOnItemClickListener(new ItemClickDispatcher(this));
    }

    /**
     * Runs as the superclass child click listener. The provider is looked up by the row's view
     * type, and the stored listener receives this adapter rather than presenter.
     */
    public void dispatchChildClick(BaseQuickAdapter presenter, View clickView, int position) {
        final int type = getItemViewType(position);
        final BaseItemProvider provider = mProviderDelegate.getItemProviders().get(type);
        boolean isConsumed = false;
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = (ItemProvider) provider;
            Object item = getItem(position);
            isConsumed = itemProvider.onItemChildClick(presenter, clickView, item, position);
        }
        if (!isConsumed && itemChildClickListener != null) {
            itemChildClickListener.onItemChildClick(this, clickView, position);
        }
    }

    /**
     * An exception from super.convert is printed and dropped, so binding goes on with later items.
     */
    @Override
    public void convert(V holder, T item) {
        try {
            super.convert(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = this.mLayoutResId;
        if (getMultiTypeDelegate() != null) {
            layoutId = getMultiTypeDelegate().getLayoutId(viewType);
        }
        // A layout id of -404 from the type delegate gets a bare View, with no inflation and no
        // provider.
        if (layoutId == -404) {
            return createBaseViewHolder(new View(mContext));
        }
        BaseItemProvider provider = mProviderDelegate.getItemProviders().get(viewType);
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = ((ItemProvider) provider);
            V vh = (V) itemProvider.createViewHolder(getItemView(layoutId, parent));
            // The full-span settings apply only when the attached layout manager is a
            // StaggeredGridLayoutManager.
            boolean isStaggeredGrid = getRecyclerView() != null && getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager;
            if (itemProvider.fullSpan() && isStaggeredGrid) {
                ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams params;
                // With no params the item fills the width and wraps its height. Params of another
                // type keep only width and height, and existing staggered params are reused.
                if (lp == null) {
                    params = new StaggeredGridLayoutManager.LayoutParams(
                            StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                            StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                } else if (!(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
                    params = new StaggeredGridLayoutManager.LayoutParams(lp.width, lp.height);
                } else {
                    params = (StaggeredGridLayoutManager.LayoutParams) lp;
                }
                params.setFullSpan(true);
                vh.itemView.setLayoutParams(params);
            }
            return vh;
        }

        // Types whose provider is not an ItemProvider, including a missing one, inflate the layout
        // into the default holder.
        return createBaseViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
    }

    /**
     * Stores the listener instead of passing it up, leaving dispatchChildClick installed as the
     * superclass listener.
     */
    @Override
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
