package com.evdetec.finance.transfer.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.evdetec.finance.R;
import com.hss01248.image.ImageLoader;

import app.ui.base.BaseDialogFragment;

/**
 * Shows the gift image of a VA transfer result that carries a rebate. A tap on the image closes
 * it.
 */
public class TransferVAResultGiftDialog extends BaseDialogFragment {

    @BindView(R.id.iv_image) public ImageView imageView;

    public static TransferVAResultGiftDialog newInstance(String imageUrl) {
        TransferVAResultGiftDialog dialog = new TransferVAResultGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_image_url", imageUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_dialog_transfer_va_gift;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String imageUrl = arguments == null ? null : arguments.getString("extra_image_url");
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(getContext()).url(imageUrl).into(imageView);
        }
        imageView.setOnClickListener(v -> dismiss());
    }
}
