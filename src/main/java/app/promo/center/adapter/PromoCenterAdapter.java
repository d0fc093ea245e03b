/*
 * Binds promo center items into list rows, showing each item's external name and loading its image
 * URL into the row's image view. Each bind also registers the item root as a child-click view, so
 * taps on it go through the adapter's child-click handling.
 */
package app.promo.center.adapter;

import android.widget.ImageView;

import com.evdetec.promotion.R;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;
import com.hss01248.image.ImageLoader;

import app.ui.adapter.ChildClickViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class PromoCenterAdapter extends BaseQuickAdapter<PromoCenterBean, ChildClickViewHolder> {
    public PromoCenterAdapter(List<PromoCenterBean> data) {
        super(R.layout.promotion_activity_promo_center_item_layout, data);
    }

    @Override
    public void convert(ChildClickViewHolder helper, PromoCenterBean item) {
        ChildClickViewHolder holder = (ChildClickViewHolder)helper;
        PromoCenterBean bean = (PromoCenterBean)item;
        holder.setText(R.id.promotion_promo_center_title, bean != null ? bean.getExternalName() : null);
        ImageView img = (ImageView) holder.getView(R.id.promotion_promo_center_img);
        // A null item passes a null URL to the loader, and a null title is set as well.
        ImageLoader.with(mContext).scale(2).url(bean != null ? bean.getImg() : null).into(img);
        holder.addChildClickViewIds(R.id.promotion_promo_center_item_root);
    }
}
