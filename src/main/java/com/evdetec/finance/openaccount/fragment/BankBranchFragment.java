/*
 * Fragment that shows a supplied list of bank branches and reports the tapped one. initViews
 * builds the list and loads whatever bankBranches holds at that moment, so the list must be
 * assigned before the view is created. A tap moves the adapter's highlight to that row and passes
 * the branch to the listener.
 */
package com.evdetec.finance.openaccount.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.BankBranchBean;

import openaccount.chosen.adapter.BankBranchAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import core.app.common.ui.decoration.SpacingItemDecoration;
import app.ui.base.BaseStatusFragment;
import app.ui.toolbar.ToolbarConfig;

import java.util.List;

public class BankBranchFragment extends BaseStatusFragment {
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
  public List<BankBranchBean> bankBranches;
  public BankBranchAdapter adapter;
  public OnBranchSelectedListener listener;

  @Override public int getLayoutId() {
    return R.layout.common_recycler_view;
  }

  @Override public void initViews(View view) {
    adapter = new BankBranchAdapter();
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
    builder.setSpacing(getResources().getDimensionPixelSize(com.evdetec.common.R.dimen.common_normal_margin), 0);
    mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
    adapter.setOnItemClickListener(this::onBranchItemClick);
    adapter.setNewData(bankBranches);
  }

  @Override public void onConfigChanged(ToolbarConfig config) {
    // Turns off the base fragment's toolbar and its status-bar padding for this screen.
    config.toolbarEnabled = false;
    config.statusBarPadding = false;
  }

  public void onBranchItemClick(BaseQuickAdapter parent, View view, int position) {
    BankBranchBean branchBean = (BankBranchBean) adapter.getItem(position);
    // When the adapter returns no item for the position, nothing happens, including the listener
    // call.
    if (null != branchBean) {
      BankBranchAdapter adapter = this.adapter;
      // Unlike GenderDialog there is no same-row check: tapping the already highlighted row, say
      // row 3, selects it again and notifies row 3 twice. Tapping row 5 while row 3 is highlighted
      // redraws rows 3 and 5.
      if (position >= 0) {
        int previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previousPosition >= 0) {
          adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(position);
      }
      if (null != listener) {
        listener.onBranchSelected(branchBean);
      }
    }
  }

  public interface OnBranchSelectedListener {
    void onBranchSelected(BankBranchBean branchBean);
  }
}
