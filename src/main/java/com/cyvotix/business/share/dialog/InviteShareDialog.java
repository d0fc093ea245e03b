/*
 * Invite-share dialog that reuses the base share dialog with scene 1 and its own layout holding an
 * ad banner. On view creation it sets page info, creates an AdvertViewModel scoped to the dialog,
 * observes its advert LiveData and requests the invite-channel banner, whose result reaches
 * showAdBanner.
 */
package com.cyvotix.business.share.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import androidx.lifecycle.ViewModelProvider;

import com.cyvotix.business.R;
import com.cyvotix.business.advert.bean.AdvertBean;
import com.hss01248.image.ImageLoader;

import app.advert.request.AdvertRequest;
import app.share.dialog.ShareDialog2;
import app.promotion.viewmodel.AdvertObserver;
import app.promotion.viewmodel.AdvertViewModel;

/**
 * 分享
 *
 */

public class InviteShareDialog extends ShareDialog2 {

    @BindView(R.id.iv_banner)
    public ImageView adBanner;

    public AdvertViewModel viewModel;

    /**
     * Arguments carry scene 1 and the caller's source page id.
     */
    public static InviteShareDialog newInstance(String sourcePageId) {
        InviteShareDialog dialog = new InviteShareDialog();
        Bundle data = new Bundle();
        data.putInt("scene", 1);
        data.putString("source_page_id", sourcePageId);
        dialog.setArguments(data);
        return dialog;
    }

    /**
     * A null bean or empty image URL hides the banner; otherwise the image is loaded without
     * changing visibility.
     */
    public void showAdBanner(AdvertBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.imgUrl)) {
            adBanner.setVisibility(View.GONE);
            return;
        }
        ImageLoader.with(activity)
                .url(bean.imgUrl)
                .into(adBanner);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.business_dialog_invite_share;
    }

    @Override
    public void onViewCreated(View view, Bundle data) {
        super.onViewCreated(view, data);
        setPageInfo("3601", "invite_dialogue");
        viewModel = new ViewModelProvider(this).get(AdvertViewModel.class);
        viewModel.advertLiveData.observe(this, this::showAdBanner);
        // The repository is cast to AdvertRequest, so it must be that type; AdvertObserver gets
        // the same model the LiveData belongs to.
        AdvertViewModel model = viewModel;
        ((AdvertRequest) model.repository).requestAdvert("banner-invite-channel", new AdvertObserver(model));
    }
}
