/*
 * A bottom-sheet dialog that lists rollover term choices in a vertical list and forwards the
 * chosen row to a caller-supplied listener. The caller sets termList and, optionally,
 * itemClickListener before the view is created. A tap on a row's child view first closes the
 * dialog and then passes the adapter, view and position on unchanged.
 */
package finance.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.bean.RolloverTermBean;

import app.init.tracking.AppUtils;
import app.ui.dialog.BaseBottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.finance.adapter.RolloverTermAdapter;

import java.util.List;

public class RolloverTermDialog extends BaseBottomDialog {
    public BaseQuickAdapter.OnItemChildClickListener itemClickListener;
    public List<RolloverTermBean> termList;
    public RecyclerView recyclerView;
    public RolloverTermAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a list, the fragment is told not to show as a dialog and no list or title is set
        // up.
        if (termList == null) {
            setShowsDialog(false);
            return;
        }
        recyclerView = view.findViewById(R.id.finance_recycle_list);
        adapter = new RolloverTermAdapter(termList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Child-view clicks, not whole-row clicks, trigger selection. The dialog closes first, and
        // the callback is skipped when no listener was set.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                dismissAllowingStateLoss();
                if (itemClickListener != null) {
                    itemClickListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        setTitle(AppUtils.getString2(R.string.finance_automatic_rollover_dialog_title));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_open_deposit_recycleview_layout;
    }
}
