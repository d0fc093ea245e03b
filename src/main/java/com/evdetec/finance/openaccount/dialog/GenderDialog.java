/*
 * Bottom-sheet dialog that lists the gender strings from a resource array, highlights a
 * preselected entry and reports the tapped index. onViewCreated reads the default index from the
 * arguments, builds the adapter and list, and then applies that index as the adapter's selection.
 * A tap moves the highlight, calls the listener with the position and closes the dialog. The
 * listener is cleared when the dialog is dismissed.
 */
package com.evdetec.finance.openaccount.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.finance.R;

import app.ui.dialog.BaseBottomDialog;
import core.app.common.ui.decoration.SpacingItemDecoration;
import openaccount.chosen.adapter.PlainStringAdapter;

import java.util.Arrays;

public class GenderDialog extends BaseBottomDialog {
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

  /**
   * Index into the gender array. The value -1 means nothing is preselected, and it stays -1 when
   * no arguments are given.
   */
  public int selectedGender = -1;
  public PlainStringAdapter genderAdapter;
  public OnGenderSelectedListener listener;

  @Override public int getContentLayoutId() {
    return R.layout.finance_dialog_recycler_view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Clearing the listener on dismiss means the dialog no longer holds the caller's callback once
    // it has closed.
    listener = null;
  }

  @Override public void onViewCreated(View contentView, Bundle savedInstanceState) {
    super.onViewCreated(contentView, savedInstanceState);
    Bundle arguments = getArguments();
    if (null != arguments) {
      selectedGender = arguments.getInt("default_gender", -1);
    }
    setTitle(getString(R.string.finance_open_gender));
    genderAdapter = new PlainStringAdapter();
    mRecyclerView.setAdapter(genderAdapter);
    SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
    builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
    builder.includeEdge = true;
    mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    // Example: with row 0 highlighted, tapping row 1 sets selectedPosition to 1 and redraws rows 0
    // and 1. Tapping row 0 while it is already highlighted redraws nothing, but it still reports 0
    // and dismisses the dialog.
    genderAdapter.setOnItemClickListener((parent, view, position) -> {
      PlainStringAdapter adapter = genderAdapter;
      int previousPosition = adapter.selectedPosition;
      if (previousPosition != position) {
        adapter.selectedPosition = position;
        if (previousPosition >= 0) {
          adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(position);
      }
      if (null != listener) {
        listener.onGenderSelected(position);
      }
      dismiss();
    });
    genderAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.finance_genders)));
    // This runs after setNewData, so the selection is applied to rows that already exist. It uses
    // the same old-row/new-row notify as a tap, but does not call the listener.
    int previousPosition = genderAdapter.selectedPosition;
    if (previousPosition != selectedGender) {
      genderAdapter.selectedPosition = selectedGender;
      if (previousPosition >= 0) {
        genderAdapter.notifyItemChanged(previousPosition);
      }
      genderAdapter.notifyItemChanged(selectedGender);
    }
  }

  public interface OnGenderSelectedListener {
    void onGenderSelected(int position);
  }
}
