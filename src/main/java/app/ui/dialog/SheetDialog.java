/*
 * Action sheet of string options shown as a bottom dialog. newInstance stores the options in the
 * arguments. onViewCreated reads them back, adds a localized cancel entry at the end and lists
 * them in a RecyclerView with SheetItemAdapter and spacing dividers. Tapping any row dismisses the
 * dialog and reports the row position to the listener. onStart pins the window to the bottom at
 * full width, with the layout held between 30% and 70% of the display height.
 */
package app.ui.dialog;

import app.bank.common.net.AppUtils;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.common.R;
import com.evdetec.common.view.MaxFrameLayout;

import app.ui.base.BaseDialogFragment;
import app.toolbar.builder.BaseBuilder;
import core.app.common.ui.decoration.SpacingItemDecoration;
import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SheetDialog extends BaseDialogFragment {

    public MaxFrameLayout                      dialogLayout;
    public RecyclerView                        recyclerView;
    /**
     * Created in onViewCreated; getDividerHeight reads its item count, so the dividers depend on
     * it.
     */
    public BaseQuickAdapter<String, ChildClickViewHolder>   adapter;

    /**
     * Receives the tapped position; the cancel row's position equals the number of options.
     */
    public OnSheetItemClickListener listener;

    public static SheetDialog newInstance(String[] args) {
        // Bundle stores string lists as ArrayList, so the array is copied into one.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(args));
        SheetDialog dialog = new SheetDialog();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("list", list);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.common_sheet_dialog_container;
    }

    @Override
    public int getTheme() {
        return R.style.common_bottom_dialog_style;
    }

    @Override
    public final <B extends BaseBuilder> void configureStatus(BaseBuilder<B> builder) {
        // Clears the builder's content flag before the base configuration.
        builder.contentEnabled = false;
        super.configureStatus(builder);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams params;
            Point point = new Point();
            Window window = dialog.getWindow();
            window.getWindowManager().getDefaultDisplay().getSize(point);
            // For a 2000 px display, the layout gets a minimum of 600 px and a maximum of 1400 px.
            dialogLayout.setMinimumHeight((int) (point.y * 0.3D));
            dialogLayout.setMaxHeight((int) (point.y * 0.7D));
            params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialogLayout = view.findViewById(R.id.dialog_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        Bundle arguments = getArguments();
        List<String> list = arguments != null ? arguments.getStringArrayList("list") : null;
        // Without arguments or a stored list, there is nothing to show and the dialog closes.
        if (list == null) {
            dismiss();
            return;
        }
        // The cancel entry is added to a fresh copy, not to the list read from the arguments.
        list = new ArrayList<>(list);
        list.add(getString(R.string.common_cancel));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new SheetItemAdapter(list);
        adapter.bindToRecyclerView(recyclerView);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        // The decoration asks these providers for color and height at each position.
        builder.colorProvider = this::getDividerColor;
        builder.heightProvider = this::getDividerHeight;
        recyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // Example: options ["A", "B"] become A, B, Cancel, so tapping Cancel reports position
            // 2 after the dialog is dismissed.
            dismiss();
            if (listener != null) listener.onItemClick(position);
        });
    }

    public int getDividerColor(int position, RecyclerView parent) {
        return ContextCompat.getColor(activity, R.color.common_f5f5f5);
    }

    public int getDividerHeight(int position, RecyclerView parent) {
        // Positions below count - 2 get 1 dp and the last two get 8 dp; with A, B and Cancel
        // (count 3), position 0 gets 1 dp and positions 1 and 2 get 8 dp.
        if (position < adapter.getItemCount() - 2) {
            return AppUtils.dp2px(activity, 1f);
        } else {
            return AppUtils.dp2px(activity, 8f);
        }
    }

    public interface OnSheetItemClickListener {
        void onItemClick(int pos);
    }
}
