package app.ui.adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.ui.click.ThrottledClickListener;
import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

public class ChildClickViewHolder extends e_2 {

    public c_2 adapter;

    public ChildClickViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public e_2 a(@NonNull int[] ids) {
        addChildClickViewIds(ids);
        return this;
    }

    /**
     * The click handler reads adapter without a null check, so c() has to run before any click.
     */
    @Override
    public e_2 c(c_2 mAdapter) {
        this.adapter = mAdapter;
        this.c = mAdapter;
        return this;
    }

    /**
     * 添加一些点击item子view的点击事件
     *
     * @param viewId 点击item的子view Id
     * @return ChildClickViewHolder
     */
    public ChildClickViewHolder addChildClickViewIds(@IdRes int... viewId) {
        for (int id : viewId) {
            // The id is added to b even when b(id) finds no view, and that view then gets no
            // listener.
            b.add(id);
            View view = b(id);
            if (view != null) {
                if (!view.isClickable()) view.setClickable(true);
                view.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        if (adapter.g != null) {
                            // Position minus n(), floored at 0: with n() of 1, layout position 3
                            // gives 2 and position 0 gives 0.
                            adapter.g
                                    .s(adapter,
                                            v,
                                            getLayoutPosition() >= adapter.n() ? getLayoutPosition() - adapter.n() : 0);
                        }
                    }
                });
            }
        }
        return this;
    }
}
