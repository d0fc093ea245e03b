package app.promo.center.adapter;

import android.widget.ImageView;

import com.evdetec.promotion.R;
import com.evdetec.promotion.promocenter.bean.PromoCenterBean;
import com.hss01248.image.ImageLoader;

import app.ui.adapter.ChildClickViewHolder;

import ui.expandable.adapter.c_2;
import ui.expandable.adapter.e_2;

import java.util.List;

public final class PromoCenterAdapter extends c_2 {
    public PromoCenterAdapter(List<PromoCenterBean> data) {
        super(R.layout.promotion_activity_promo_center_item_layout, null);
    }

    @Override
    public void i(e_2 helper, Object item) {
        // The cast throws ClassCastException unless the helper is a ChildClickViewHolder.
        ChildClickViewHolder holder = (ChildClickViewHolder)helper;
        PromoCenterBean bean = (PromoCenterBean)item;
        holder.j(R.id.promotion_promo_center_title, bean != null ? bean.getExternalName() : null);
        ImageView img = (ImageView) holder.b(R.id.promotion_promo_center_img);
        // A null bean passes a null url to the image loader.
        ImageLoader.with(t).scale(2).url(bean != null ? bean.getImg() : null).into(img);
        // The row root is registered as a child-click view on every bind.
        holder.addChildClickViewIds(R.id.promotion_promo_center_item_root);
    }
}
