package f.j.a.a.a;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Holds adapter b; notifyLoadMoreToLoading runs when the load-more status is 3, and also when it
 * is 4 while mEnableLoadMoreEndClick is set.
 */
public class b_2 implements View.OnClickListener {
    public final BaseQuickAdapter b;

    public b_2(BaseQuickAdapter adapter) {
        this.b = adapter;
    }

    @Override
    public void onClick(View v) {
        if (b.mLoadMoreView.getLoadMoreStatus() == 3) {
            b.notifyLoadMoreToLoading();
        }
        if (b.mEnableLoadMoreEndClick && b.mLoadMoreView.getLoadMoreStatus() == 4) {
            b.notifyLoadMoreToLoading();
        }
    }
}
