/*
 * Base for centered-by-default dialogs whose window dim, gravity, margin, size, animation and
 * cancelability are plain fields. onSaveInstanceState writes these fields to the bundle, onCreate
 * reads them back on recreation, and onStart applies them to the window. Views are bound in
 * onViewCreated and unbound in onDestroyView. onViewCreated then treats this instance as a
 * CommonDialog and copies its title, content and button texts and styles onto the views, hiding
 * any view whose text is empty.
 */
package app.ui.dialog;

import app.bank.common.net.AppUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdetec.common.R;
import com.evdetec.common.widget.dialog.CommonDialog;

import app.base.ui.BaseDialogFragment;

abstract public class BaseCommonDialog extends BaseDialogFragment {

    /**
     * Window dim level behind the dialog, from 0 (none) to 1 (full).
     */
    public float   dimAmount = 0.5f;
    public int     gravity   = Gravity.CENTER;
    /**
     * Margin per side in dp, used only when width is 0.
     */
    public int     margin;
    /**
     * 0 means screen width minus both margins, WRAP_CONTENT keeps wrapping, and any other value is
     * a width in dp.
     */
    public int     width;
    /**
     * 0 means wrap content; any other value is a height in dp.
     */
    public int     height;
    public int     animStyle;
    /**
     * Passed to setCancelable in onStart, so it governs cancelling by the back key as well as by
     * outside touches.
     */
    public boolean cancelOnTouchOutside = true;

    public    Unbinder unbinder;

    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws; the activity is used for dp
        // conversion.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only on recreation, using the same keys as onSaveInstanceState.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            dimAmount = savedInstanceState.getFloat("dim_amount");
            gravity = savedInstanceState.getInt("gravity");
            cancelOnTouchOutside = savedInstanceState.getBoolean("out_cancel");
            animStyle = savedInstanceState.getInt("anim_style");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onViewCreated never ran.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("margin", margin);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putFloat("dim_amount", dimAmount);
        outState.putInt("gravity", gravity);
        outState.putBoolean("out_cancel", cancelOnTouchOutside);
        outState.putInt("anim_style", animStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if(null != dialog && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // A gravity of 0 leaves the window's own gravity in place.
            if (gravity != 0) params.gravity = gravity;
            switch (gravity) {
                case Gravity.TOP:
                    break;
                case Gravity.BOTTOM:
                    // Of all the cases, only bottom gravity has an effect: it supplies the
                    // bottom-sheet slide animation when none was set.
                    if (animStyle == 0) animStyle = R.style.Animation_Design_BottomSheetDialog;
                    break;
                case Gravity.LEFT:
                    break;
                case Gravity.RIGHT:
                    break;
                case Gravity.TOP|Gravity.LEFT:
                    break;
                case Gravity.TOP|Gravity.RIGHT:
                    break;
            }

            if (width == 0) {
                // Example: screen width 1080 px and margin 16 dp at 3x density give 48 px per
                // side, so the width is 1080 - 96 = 984 px.
                params.width = AppUtils.getScreenWidth() - AppUtils.dp2px(activity, margin) * 2;
            } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // WRAP_CONTENT is passed through as is, because converting it from dp would give a
                // wrong size.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = AppUtils.dp2px(activity, width);
            }

            if (height == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = AppUtils.dp2px(activity, height);
            }

            window.setWindowAnimations(animStyle);
            window.setAttributes(params);

            // Cancelability is set again on each start from the current field value.
            setCancelable(cancelOnTouchOutside);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens before the text setup below, and its unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Apply the common dialog's texts and styles
        CommonDialog dialog = (CommonDialog) this;
        dialog.mTitleTv.setText(dialog.title);
        dialog.mTitleTv.setTextColor(app.init.tracking.AppUtils.getColor(dialog.titleColor));
        // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so sizes are in scaled pixels.
        dialog.mTitleTv.setTextSize(1, dialog.titleTextSize);
        dialog.mTitleTv.setTypeface(dialog.titleBold ? dialog.boldTypeface : dialog.normalTypeface, dialog.titleTypefaceStyle);
        dialog.mTitleTv.setVisibility(TextUtils.isEmpty(dialog.title) ? View.GONE : View.VISIBLE);
        dialog.mContentTv.setText(dialog.content);
        dialog.mContentTv.setTextColor(app.init.tracking.AppUtils.getColor(dialog.contentColor));
        dialog.mContentTv.setTextSize(1, dialog.contentTextSize);
        dialog.mContentTv.setVisibility(TextUtils.isEmpty(dialog.content) ? View.GONE : View.VISIBLE);
        dialog.mLeftBtn.setText(dialog.leftText);
        dialog.mRightBtn.setText(dialog.rightText);
        dialog.mLeftBtn.setTextSize(1, dialog.buttonTextSize);
        dialog.mRightBtn.setTextSize(1, dialog.buttonTextSize);
        dialog.mLeftBtn.setVisibility(TextUtils.isEmpty(dialog.leftText) ? View.GONE : View.VISIBLE);
        dialog.mRightBtn.setVisibility(!TextUtils.isEmpty(dialog.rightText) ? View.VISIBLE : View.GONE);
        // Click listeners are attached only to buttons with text, which are also the only visible
        // ones.
        if (!TextUtils.isEmpty(dialog.leftText)) {
            dialog.mLeftBtn.setOnClickListener(v -> dialog.onLeftClick(v));
        }
        if (!TextUtils.isEmpty(dialog.rightText)) {
            dialog.mRightBtn.setOnClickListener(v -> dialog.onRightClick(v));
        }
    }
}
