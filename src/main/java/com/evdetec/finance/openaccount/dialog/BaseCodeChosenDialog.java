/*
 * Shows a bottom dialog, 70% of the screen tall, with a spaced vertical list of code items.
 * Tapping a row hands its CodeBean to the listener, moves the adapter's highlight to that row and
 * closes the dialog. The list's data is not set here, so the adapter starts empty.
 */
package com.evdetec.finance.openaccount.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.bean.CodeBean;

import app.ui.dialog.BaseBottomDialog;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.CodeChoiceAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BaseCodeChosenDialog extends BaseBottomDialog{

    public String selectedCode;

    public CodeChoiceAdapter adapter;

    public OnCodeChosenListener listener;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public interface OnCodeChosenListener {
        void onCodeChosen(CodeBean code);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_recycler_view;
    }

    /**
     * A negative position leaves the highlight as it was, but the dialog is still dismissed. For a
     * move from row 2 to row 5, both rows are rebound so the old one loses its highlight.
     */
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if(position >= 0) {
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            // A negative previous position means no row was highlighted, so there is no old row to
            // redraw.
            if(previousPosition >= 0) {
                adapter.notifyItemChanged(previousPosition);
            }
            adapter.notifyItemChanged(position);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        if(getDialog() != null && getDialog().getWindow() != null) {
            Point point = new Point();
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getSize(point);
            height = (int) (point.y * 0.7);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CodeChoiceAdapter();
        mRecyclerView.setAdapter(adapter);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        // The spacing is set from the common margin, and drawLast = false keeps it off the last
        // row.
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        builder.drawLast = false;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(this::onItemClick);
        // BaseQuickAdapter keeps a single item-click listener, so this one replaces the one set
        // just above. It reports the bean first, skipping a null item or a missing listener, then
        // calls onItemClick.
        adapter.setOnItemClickListener((quickAdapter, view2, position) -> {
            CodeBean bean = adapter.getItem(position);
            if(bean != null && listener != null) {
                listener.onCodeChosen(bean);
            }
            onItemClick(quickAdapter, view2, position);
        });
    }
}
