/*
 * Stand-in for BannerViewPager's page adapter (com.zhpan.bannerview.BaseBannerAdapter), which no
 * registry serves: holds the banner's items, repeats them for looping, and sends page clicks to
 * the banner's OnPageClickListener. A subclass gives each page's layout (getLayoutId) and binds it
 * (bindData); without them a page is an empty ImageView.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseBannerAdapter.BannerViewHolder> {

    /** Pages shown when looping, far more than anyone swipes. */
    static final int LOOP_COUNT = 500;

    protected List<T> mList = new ArrayList<>();
    boolean isCanLoop;
    BannerViewPager.OnPageClickListener mPageClickListener;

    /** A page's view holder. */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<T> list) {
        mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mList.size();
    }

    /** The item index of an adapter position. */
    int getRealPosition(int position) {
        int size = getListSize();
        return size == 0 ? 0 : position % size;
    }

    @Override
    public int getItemCount() {
        return isCanLoop && getListSize() > 1 ? LOOP_COUNT : getListSize();
    }

    /** Layout of a page; 0 gives a plain ImageView. */
    public int getLayoutId(int viewType) {
        return 0;
    }

    /** Binds data to a page; nothing by default. */
    protected void bindData(BannerViewHolder holder, T data, int position, int pageSize) {
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        } else {
            view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (mPageClickListener != null) {
                mPageClickListener.onPageClick(v, realPosition);
            }
        });
        bindData(holder, mList.get(realPosition), realPosition, getListSize());
    }
}
