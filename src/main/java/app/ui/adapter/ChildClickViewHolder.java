package app.ui.adapter;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import app.ui.click.ThrottledClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChildClickViewHolder extends BaseViewHolder {

    public BaseQuickAdapter adapter;

    public ChildClickViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public BaseViewHolder addOnClickListener(@NonNull int... ids) {
        addChildClickViewIds(ids);
        return this;
    }

    /**
     * The click handler reads adapter without a null check, so setAdapter() has to run before any
     * click.
     */
    @Override
    public BaseViewHolder setAdapter(BaseQuickAdapter mAdapter) {
        this.adapter = mAdapter;
        super.setAdapter(mAdapter);
        return this;
    }

    /**
     * Makes the child view with the id clickable or not; a missing view is skipped.
     */
    public ChildClickViewHolder setClickable(@IdRes int viewId, boolean clickable) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(clickable);
        }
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
            // The id is added to the child click ids even when getView(id) finds no view, and that
            // view then gets no listener.
            getChildClickViewIds().add(id);
            View view = getView(id);
            if (view != null) {
                if (!view.isClickable()) view.setClickable(true);
                view.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        if (adapter.getOnItemChildClickListener() != null) {
                            // Position minus getHeaderLayoutCount(), floored at 0: with a count
                            // of 1, layout position 3 gives 2 and position 0 gives 0.
                            adapter.getOnItemChildClickListener()
                                    .onItemChildClick(adapter,
                                            v,
                                            getLayoutPosition() >= adapter.getHeaderLayoutCount() ? getLayoutPosition() - adapter.getHeaderLayoutCount() : 0);
                        }
                    }
                });
            }
        }
        return this;
    }
}
