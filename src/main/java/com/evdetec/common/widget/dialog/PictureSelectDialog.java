/*
 * Bottom sheet offering three actions: choose a picture from the album, take a photo, or cancel.
 * onStart pins the window to the bottom edge at full width. onViewCreated wires each button to
 * call the matching OnPictureSelectListener method and then dismiss. A system cancel, such as
 * back, also reaches the listener's onCancel, and onDismiss clears the listener, so callers set it
 * again for each showing.
 */
package com.evdetec.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;

import com.evdetec.common.R;

import app.ui.click.ThrottledClickListener;
import app.ui.base.BaseDialogFragment;
import app.toolbar.builder.BaseBuilder;

public class PictureSelectDialog extends BaseDialogFragment {
    @BindView(R.id.btn_choose_pic)
    public View btnChoosePic;
    @BindView(R.id.btn_take_photo)
    public View btnTakePhoto;
    @BindView(R.id.btn_cancel)
    public View btnCancel;

    public OnPictureSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_picture_select;
    }

    @Override
    public int getTheme() {
        return R.style.common_bottom_dialog_style;
    }

    @Override
    public <B extends BaseBuilder> void configureStatus(BaseBuilder<B> builder) {
        // Set before delegating so the base configuration sees content disabled.
        builder.contentEnabled = false;
        super.configureStatus(builder);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Because of this, every button calls the listener before dismiss(), not after.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // MATCH_PARENT width and WRAP_CONTENT height let the sheet span the window while sizing to
        // its buttons.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    // dismiss() does not go through onCancel, so the cancel button calls
                    // listener.onCancel itself, and the cancel is not reported twice.
                    listener.onCancel();
                }
                dismiss();
            }
        });

        btnChoosePic.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onChooseFromAlbum();
                }
                dismiss();
            }
        });

        btnTakePhoto.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                if (listener != null) {
                    listener.onTakePhoto();
                }
                dismiss();
            }
        });
    }

    public interface OnPictureSelectListener {
        void onChooseFromAlbum();

        void onTakePhoto();

        void onCancel();
    }
}
