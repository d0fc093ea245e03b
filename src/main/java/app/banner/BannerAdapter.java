package app.banner;

import app.bank.common.net.AppUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotix.business.advert.bean.AdvertBean;
import com.evdetec.common.widget.roundedimageview.RoundedImageView;
import com.evdetec.home.R;
import com.hss01248.image.ImageLoader;
import com.zhpan.bannerview.BannerViewPager;

import app.banner.util.PositionUtils;
import app.home.item.BannerDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports an inflated item count when looping, and maps adapter positions to items through
 * PositionUtils.
 */
public abstract class BannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder<T>> {

    public boolean loopEnabled;
    public BannerViewPager.OnPageClickListener pageClickListener;
    public List<T> items = new ArrayList<>();

    /**
     * Get the count of banner's data.
     *
     * @return int Count of banner's data.
     */
    public int getRealCount() {
        return items.size();
    }

    @Override
    public final int getItemCount() {
        // Looping requires at least two items and then reports a fixed 1000 pages. An empty list
        // reports zero, so binding never runs.
        if (loopEnabled && getRealCount() > 1) {
            return 1000;
        } else {
            return getRealCount();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        PositionUtils.getRealPosition(position, getRealCount());
        return 0;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder<T> holder, int position) {
        int realPosition = PositionUtils.getRealPosition(position, getRealCount());
        // The listener keeps the raw position and maps it only when clicked.
        holder.itemView.setOnClickListener(new BannerItemClickListener(this, position));
        T item = items.get(realPosition);
        getRealCount();
        // Requires this adapter to be a BannerDelegate.AdvertBannerAdapter holding AdvertBean
        // items. Any other subclass throws ClassCastException.
        BannerDelegate.AdvertBannerAdapter advertAdapter = (BannerDelegate.AdvertBannerAdapter) this;
        AdvertBean bean = (AdvertBean) item;
        int img = R.id.img;
        // Look the image view up once per holder and keep it in the holder's cache.
        View view = holder.views.get(img);
        if (view == null) {
            view = holder.itemView.findViewById(img);
            holder.views.put(img, view);
        }
        RoundedImageView imageView = (RoundedImageView) view;
        // A 10dp corner radius is converted to pixels for the device density.
        imageView.setCornerRadius(AppUtils.dp2px(advertAdapter.context, 10.0F));
        // Images load at a fixed size of 610 by 280 pixels.
        ImageLoader.with(advertAdapter.context).url(bean.imgUrl).scale(1).widthHeightByPx(610, 280).into(imageView);
    }

    /**
     * Called when you need to create an {@link BannerViewHolder} to display each item's view.
     * Note that this method is the same as {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}.
     *
     * @param parent   The RecyclerView.
     * @param viewType View's type.
     * @return BannerViewHolder
     */
    @Override
    public BannerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_banner_img_layout, parent, false);
        return new BannerViewHolder<>(view);
    }

}
