package f.j.a.a.a;

import android.view.View;

/**
 * Holds adapter b; r runs when d.a is 3, and also when d.a is 4 while e is set.
 */
public class b_2 implements View.OnClickListener {
    public final BaseQuickAdapter b;

    public b_2(BaseQuickAdapter adapter) {
        this.b = adapter;
    }

    @Override
    public void onClick(View v) {
        if (b.mLoadMoreView.mLoadMoreStatus == 3) {
            b.notifyLoadMoreToLoading();
        }
        if (b.mEnableLoadMoreEndClick && b.mLoadMoreView.mLoadMoreStatus == 4) {
            b.notifyLoadMoreToLoading();
        }
    }
}
