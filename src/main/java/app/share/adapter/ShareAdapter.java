/*
 * Binds each SharePlatform to a business_item_share grid cell, showing the icon loaded from its
 * URL and its name.
 */
package app.share.adapter;

import androidx.annotation.NonNull;

import com.cyvotix.business.R;
import com.cyvotix.business.share.bean.SharePlatform;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.image.ImageLoader;

import app.ui.adapter.ChildClickViewHolder;

public class ShareAdapter extends BaseQuickAdapter<SharePlatform, ChildClickViewHolder> {
    public ShareAdapter() {
        // Starts with no data; ShareDialog2 supplies the items later through setNewData.
        super(R.layout.business_item_share, null);
    }

    @Override
    public void convert(@NonNull ChildClickViewHolder holder, SharePlatform item) {
        ImageLoader.with(mContext).url(item.icon).into(holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, item.name);
    }
}
