package app.banner;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views of the item by view id.
 */
public class BannerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, and entries persist across rebinds of this holder.
     */
    public final SparseArray<View> views;

    public BannerViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }
}
