/*
 * Shows a bottom dialog listing the strings passed in its arguments. A tap highlights that row,
 * reports its position and text to the listener, and closes the dialog. With no arguments or no
 * string list, the dialog dismisses itself as soon as its view is created.
 */
package com.evdetec.finance.openaccount.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;

import app.ui.dialog.BaseBottomDialog;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.StringChoiceAdapter;

import java.util.ArrayList;

public class ChosenDialog extends BaseBottomDialog{

    public ArrayList<String> texts;

    public StringChoiceAdapter adapter;

    public OnItemChosenListener listener;
    /**
     * -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    //onItemChosen的参数是选择项的位置和内容，内容和texts中的值一致
    public interface OnItemChosenListener {
        void onItemChosen(int position, String text);
    }

    /**
     * The texts, title and a starting selection of -1 are carried in the arguments, so a dialog
     * built here opens with no row highlighted.
     */
    public static ChosenDialog newInstance(ArrayList<String> texts, String title) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("texts", texts);
        arguments.putInt("selected_position", -1);
        arguments.putString("title", title);
        ChosenDialog dialog = new ChosenDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_recycler_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Each early return comes right after dismiss(), so the list is never set up without data.
        if(arguments == null) {
            dismiss();
            return;
        }
        texts = arguments.getStringArrayList("texts");
        if(texts == null) {
            dismiss();
            return;
        }

        setTitle(arguments.getString("title"));

        adapter = new StringChoiceAdapter();
        mRecyclerView.setAdapter(adapter);
        // The adapter highlights the tapped position before the listener gets the position and the
        // item text; the dialog is then dismissed whether or not a listener is set.
        adapter.setOnItemClickListener((quickAdapter, view2, position) -> {
            adapter.setSelectedPosition(position);
            if(listener != null) {
                listener.onItemChosen(position, adapter.getItem(position));
            }
            dismiss();
        });
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        builder.drawLast = false;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setNewData(texts);
        // A negative stored value leaves the field as it is. For example, the -1 stored by
        // newInstance keeps selectedPosition at -1, while a stored 3 highlights the fourth row.
        int selectedPosition_ = arguments.getInt("selected_position", -1);
        if(selectedPosition_ >= 0) {
            selectedPosition = selectedPosition_;
        }
        adapter.setSelectedPosition(selectedPosition);
    }

}
