package app.ui.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;
import ui.expandable.adapter.i_2;
import f.j.a.a.a.m.a;

public abstract class MultiItemAdapter<T, V extends e_2> extends i_2<T, V> {

    public c_2.c_3 itemClickListener;
    public c_2.b_2 itemChildClickListener;

    /**
     * When false, initAdapter is not run here and is left to the subclass to call.
     */
    public MultiItemAdapter(boolean isRegisterProviderImmediate) {
        super(null);
        if (isRegisterProviderImmediate) {
            initAdapter();
        }
    }

    public void initAdapter() {
        this.D = new f.j.a.a.a.n.b_2();
        this.A = new f.j.a.a.a.f_2(this);

        // A() runs after D is assigned and before D.a is read, so the loop maps whatever entries
        // D.a holds at that point.
        A();

        C = D.a;
        for (int i = 0; i < C.size(); i++) {
            final int key = C.keyAt(i);
            final a provider = C.get(key);
            provider.mData = w;
            final f.j.a.a.a.n.a<T> typeDelegate = A;
            final int layout = provider.layout();
            // Marks c, then refuses to continue if b is already set.
            typeDelegate.c = true;
            if (typeDelegate.b) {
                throw new RuntimeException("Don't mess two register mode");
            }
            if (typeDelegate.a == null) {
                typeDelegate.a = new SparseIntArray();
            }
            // A repeated key overwrites the earlier layout, because SparseIntArray keeps one value
            // per key.
            typeDelegate.a.put(key, layout);
        }

        // Both click hooks dispatch to the provider first, then fall back to the listeners stored
        // by x and y.
        this.g = this::dispatchChildClick;

        this.f_3 = new ItemClickDispatcher(this);
    }

    public void dispatchChildClick(c_2 presenter, View clickView, int position) {
        final int type = getItemViewType(position);
        final a provider = D.a.get(type);
        boolean isConsumed = false;
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = (ItemProvider) provider;
            Object item = o(position);
            isConsumed = itemProvider.onItemChildClick(presenter, clickView, item, position);
        }
        if (!isConsumed && itemChildClickListener != null) {
            itemChildClickListener.s(this, clickView, position);
        }
    }

    /**
     * An exception from super.i is printed and dropped, so binding goes on with later items.
     */
    @Override
    public void i(V holder, T item) {
        try {
            super.i(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public V t(ViewGroup parent, int viewType) {
        int layoutId = this.u;
        if (A != null) {
            // -404 marks a view type with no registered layout, and such types get an empty View.
            layoutId = A.a.get(viewType, -404);
        }
        if (layoutId == -404) {
            return j(new View(t));
        }
        a provider = D.a.get(viewType);
        if (provider instanceof ItemProvider) {
            ItemProvider itemProvider = ((ItemProvider) provider);
            V vh = (V) itemProvider.createViewHolder(p(layoutId, parent));
            boolean isStaggeredGrid = x_2 != null && x_2.getLayoutManager() instanceof StaggeredGridLayoutManager;
            if (itemProvider.fullSpan() && isStaggeredGrid) {
                ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams params;
                // Existing grid params are reused and other params keep their width and height.
                // With no params, the view is match-parent wide and wrap-content high.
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

        return j(v.inflate(layoutId, parent, false));
    }

    @Override
    public void x(c_2.b_2 itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    @Override
    public void y(c_2.c_3 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
