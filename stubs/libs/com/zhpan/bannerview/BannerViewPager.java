/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager), which no registry serves:
 * a ViewPager2 of the adapter's pages, looping when there is more than one, turning the page
 * every interval while its lifecycle is resumed, with neighbouring pages showing revealWidth at
 * the sides and an indicator view below. Page clicks go to the OnPageClickListener. Its page adapter
 * is the app's own copy of the library's, app.banner.BannerAdapter.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import app.banner.BannerAdapter;
import app.banner.util.PositionUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private DrawableIndicator indicatorView;
    private int interval = 3000;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean playing;
    private int indicatorSlideMode;
    private int pageStyle;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, interval);
            }
        }
    };

    /** A click on a page; position is the item's index in the data. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && adapter != null) {
                    indicatorView.onPageSelected(PositionUtils.getRealPosition(position, adapter.getRealCount()));
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    /** The callback gets item indexes, not looped adapter positions. */
    public void registerOnPageChangeCallback(final ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null && adapter.getRealCount() > 0) {
                    callback.onPageSelected(PositionUtils.getRealPosition(position, adapter.getRealCount()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Space between pages, px. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    /** How much of the previous and next pages shows at the sides, px. */
    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    /** Kept for the indicator; pages always slide. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    /** Kept for the indicator; it always jumps to the selected page. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        this.indicatorSlideMode = slideMode;
        return this;
    }

    /** Places indicator at the bottom centre of the banner (once). */
    public BannerViewPager<T> setIndicatorView(DrawableIndicator indicator) {
        if (indicator.getParent() == null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(indicator, lp);
        }
        this.indicatorView = indicator;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** Shows data in the adapter's pages and starts turning them. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        adapter.loopEnabled = canLoop;
        adapter.pageClickListener = pageClickListener;
        adapter.items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        adapter.notifyDataSetChanged();
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        int size = adapter.getRealCount();
        if (indicatorView != null) {
            indicatorView.setPageSize(size);
        }
        int middle = adapter.getItemCount() / 2;
        int start = canLoop && size > 1 ? middle - middle % size : 0;
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    public void refreshData(List<T> data) {
        create(data);
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : PositionUtils.getRealPosition(viewPager.getCurrentItem(), adapter.getRealCount());
    }

    public void startLoop() {
        if (!playing && autoPlay && adapter != null && adapter.getRealCount() > 1) {
            playing = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(turnPage);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
