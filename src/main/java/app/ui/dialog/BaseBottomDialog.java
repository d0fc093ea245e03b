/*
 * Base for bottom-anchored dialogs built on a shared container with a header (title and close
 * button) and a ViewStub. Subclasses give the content layout through getContentLayoutId, which
 * onCreateView inflates into the stub. onViewCreated finds the header views and wires the close
 * button, and onStart stretches the window to full width at the bottom, limiting the layout to
 * 30–70% of the display height. configureStatus turns off the builder's content flag and runs the
 * prepareShow hook before the base configuration.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdetec.common.R;
import com.evdetec.common.view.MaxFrameLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.ui.base.BaseDialogFragment;
import app.toolbar.builder.BaseBuilder;

abstract public class BaseBottomDialog extends BaseDialogFragment {
    public AppCompatTextView          titleView;
    public AppCompatImageView         closeButton;
    public View                       contentView;
    public MaxFrameLayout             dialogLayout;
    public CharSequence               title;

    /**
     * A fixed window height in pixels, applied in onStart only when above 0; otherwise the window
     * keeps its current height.
     */
    public int height;
    /**
     * Called after the dialog has been dismissed by the close button, if set.
     */
    public View.OnClickListener closeListener;


    /**
     * Returning 0 tells onCreateView to inflate no content.
     */
    abstract public int getContentLayoutId();

    /**
     * Empty hook, called from configureStatus after contentEnabled is cleared and before the base
     * configuration runs.
     */
    public void prepareShow() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.base_dialog_container;
    }

    @Override
    public int getTheme() {
        return R.style.common_bottom_dialog_style;
    }

    @Override
    public final <B extends BaseBuilder> void configureStatus(BaseBuilder<B> builder) {
        builder.contentEnabled = false;
        prepareShow();
        super.configureStatus(builder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = super.onCreateView(inflater, container, savedInstanceState);

        int layoutId = getContentLayoutId();
        if(layoutId != 0 && root != null) {
            ViewStub stub = root.findViewById(R.id.container);
            // A ViewStub replaces itself with the inflated layout and returns its root, which
            // becomes contentView.
            stub.setLayoutResource(layoutId);
            contentView = stub.inflate();
        }

        return root;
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
            // dialogLayout is set in onViewCreated, which runs before onStart; for a 2000 px
            // display, min height is 600 px and max is 1400 px.
            dialogLayout.setMinimumHeight((int) (point.y * 0.3D));
            dialogLayout.setMaxHeight((int) (point.y * 0.7D));
            params = window.getAttributes();
            if(height > 0) {
                params.height = height;
            }
            params.gravity = Gravity.BOTTOM;
            // Width fills the screen, and height is either the fixed height or the window's
            // existing value.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.text_title);
        closeButton = view.findViewById(R.id.btn_close);
        ConstraintLayout headerLayout = view.findViewById(R.id.header_layout);
        dialogLayout = view.findViewById(R.id.dialog_layout);

        closeButton.setOnClickListener(v -> {
            // The dialog is dismissed before the optional listener runs.
            dismiss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Applies a title set through setTitle before the view existed.
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
    }

    /**
     * Stores the title and shows it at once if the view exists, so it can be called before or
     * after creation; returns this for chaining.
     */
    public BaseBottomDialog setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }
}
