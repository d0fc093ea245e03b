/*
 * Stand-in for SmartRefreshLayout 1.x's layout (com.scwang.smartrefresh.layout
 * .SmartRefreshLayout), which no registry serves at 1.x. Holds a content view with a header
 * above it and a footer below it (from the default creators unless set). Pulling the content
 * down past the header's height, or autoRefresh(), shows the header and calls the refresh
 * listener; pulling up at the end of the content past the footer's height, or autoLoadMore(),
 * shows the footer and calls the load-more listener; finishRefresh()/finishLoadMore() hide them.
 * Moves are immediate (no animation). The app reaches many of its fields directly, so they are
 * open.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.DimensionStatus;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sRefreshInitializer;

    public boolean mEnableRefresh = true;
    public boolean mEnableLoadMore = false;
    /** Set once load-more was switched on or off by code; a load-more listener then leaves it. */
    public boolean mManualLoadMore = false;
    public boolean mFooterNoMoreData = false;
    /** The content takes no touches while refreshing. */
    public boolean mDisableContentWhenRefresh = false;
    public OnRefreshListener mRefreshListener;
    public OnLoadMoreListener mLoadMoreListener;
    public int mReboundDuration = 300;
    public int mHeaderHeight;
    public int mFooterHeight;
    public DimensionStatus mHeaderHeightStatus = DimensionStatus.DefaultUnNotify;
    public DimensionStatus mFooterHeightStatus = DimensionStatus.DefaultUnNotify;
    /** How far past its height a header (footer) may be pulled, as a multiple of the height. */
    public float mHeaderMaxDragRate = 2.5f;
    public float mFooterMaxDragRate = 2.5f;
    public RefreshInternal mRefreshHeader;
    public RefreshInternal mRefreshFooter;
    public View mRefreshContent;
    public Handler mHandler;
    public RefreshKernel mKernel;
    public RefreshState mState = RefreshState.None;
    /** The state a pending change is heading to (autoRefresh before it runs). */
    public RefreshState mViceState = RefreshState.None;
    public boolean mAttachedToWindow;
    /** Current offset of the content: above 0 shows the header, below 0 the footer. */
    public int mSpinner;

    private final int touchSlop;
    private float touchY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(100 * density);
        mFooterHeight = Math.round(60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHandler = new Handler(Looper.getMainLooper());
        mKernel = new RefreshKernelImpl();
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    /** The kernel that headers and footers get in onInitialized. */
    public class RefreshKernelImpl implements RefreshKernel {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner);
            return this;
        }
    }

    // ---- setup ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(mFooterNoMoreData);
        }
        notifyDimensions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Tells the header and footer their sizes, once each. */
    private void notifyDimensions() {
        if (mRefreshHeader != null && !mHeaderHeightStatus.notified) {
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * mHeaderMaxDragRate));
            mHeaderHeightStatus = mHeaderHeightStatus.notified();
        }
        if (mRefreshFooter != null && !mFooterHeightStatus.notified) {
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * mFooterMaxDragRate));
            mFooterHeightStatus = mFooterHeightStatus.notified();
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderHeightStatus = mHeaderHeightStatus.unNotify();
        addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        if (mAttachedToWindow) {
            notifyDimensions();
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterHeightStatus = mFooterHeightStatus.unNotify();
        addView(footer.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        if (mAttachedToWindow) {
            notifyDimensions();
        }
        return this;
    }

    /** Replaces the content by content, sized width x height (-1 match parent, -2 wrap). */
    public SmartRefreshLayout setRefreshContent(View content, int width, int height) {
        if (mRefreshContent != null) {
            removeView(mRefreshContent);
        }
        mRefreshContent = content;
        addView(content, new MarginLayoutParams(width, height));
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader instanceof RefreshHeader ? (RefreshHeader) mRefreshHeader : null;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter instanceof RefreshFooter ? (RefreshFooter) mRefreshFooter : null;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        if (mRefreshHeader != null && mAttachedToWindow) {
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, (int) (mHeaderHeight * rate));
        } else {
            mHeaderHeightStatus = mHeaderHeightStatus.unNotify();
        }
        return this;
    }

    public SmartRefreshLayout setFooterMaxDragRate(float rate) {
        mFooterMaxDragRate = rate;
        if (mRefreshFooter != null && mAttachedToWindow) {
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, (int) (mFooterHeight * rate));
        } else {
            mFooterHeightStatus = mFooterHeightStatus.unNotify();
        }
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableRefreshOrLoadMore(boolean enable) {
        return enable;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless code has set it. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- state ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    public void setViceState(RefreshState state) {
        mViceState = state;
    }

    /** Moves to state and tells the header and footer. */
    public void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        mViceState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    private void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    // ---- refresh ----

    public boolean autoRefresh() {
        return autoRefresh(mAttachedToWindow ? 0 : 400, mReboundDuration,
                (mHeaderMaxDragRate + 1) / 2, false);
    }

    /**
     * Starts a refresh after delayed ms, as if pulled to dragRate x the header height; with
     * animationOnly the header is shown without calling the listener.
     */
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (mState != RefreshState.None || !isEnableRefreshOrLoadMore(mEnableRefresh)) {
            return false;
        }
        setViceState(RefreshState.Refreshing);
        Runnable task = () -> {
            if (mViceState != RefreshState.Refreshing || mState != RefreshState.None) {
                return;
            }
            if (animationOnly) {
                notifyStateChanged(RefreshState.Refreshing);
                moveSpinner(mHeaderHeight);
            } else {
                startRefresh();
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(task, delayed);
        } else {
            task.run();
        }
        return true;
    }

    private void startRefresh() {
        notifyStateChanged(RefreshState.Refreshing);
        moveSpinner(mHeaderHeight);
        if (mRefreshHeader != null) {
            int maxDrag = (int) (mHeaderHeight * mHeaderMaxDragRate);
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh(3000, true);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    /** Hides the header after delayed ms plus the time the header asks for. */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        Runnable task = () -> {
            if (mState != RefreshState.Refreshing) {
                if (mViceState == RefreshState.Refreshing) {
                    mViceState = mState;
                }
                return;
            }
            int stay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            notifyStateChanged(RefreshState.RefreshFinish);
            Runnable close = () -> {
                moveSpinner(0);
                notifyStateChanged(RefreshState.None);
            };
            if (stay > 0) {
                mHandler.postDelayed(close, stay);
            } else {
                close.run();
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(task, delayed);
        } else {
            task.run();
        }
        return this;
    }

    // ---- load more ----

    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !isEnableRefreshOrLoadMore(mEnableLoadMore)
                || mFooterNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.Loading);
        moveSpinner(-mFooterHeight);
        if (mRefreshFooter != null) {
            int maxDrag = (int) (mFooterHeight * mFooterMaxDragRate);
            mRefreshFooter.onReleased(this, mFooterHeight, maxDrag);
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDrag);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(2000, true, false);
        }
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    /** Hides the footer after delayed ms; noMoreData then keeps load-more from starting again. */
    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        Runnable task = () -> {
            if (mState == RefreshState.Loading) {
                if (mRefreshFooter != null) {
                    mRefreshFooter.onFinish(this, success);
                }
                notifyStateChanged(RefreshState.LoadFinish);
                moveSpinner(0);
                notifyStateChanged(RefreshState.None);
            }
            if (noMoreData) {
                setNoMoreData(true);
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(task, delayed);
        } else {
            task.run();
        }
        return this;
    }

    /** Hides a header or footer that is pulled out or open, ending its refresh or load. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mState != RefreshState.None) {
            moveSpinner(0);
            notifyStateChanged(RefreshState.None);
        }
        return this;
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisableContentWhenRefresh && mState == RefreshState.Refreshing) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - touchY;
                if (mState == RefreshState.None && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mEnableRefresh && !canContentScroll(-1)) {
                        dragging = true;
                    } else if (dy < 0 && mEnableLoadMore && !mFooterNoMoreData && !canContentScroll(1)) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return onInterceptTouchEvent(ev);
                }
                onDrag((int) ((ev.getY() - touchY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void onDrag(int spinner) {
        if (spinner > 0 && mEnableRefresh) {
            spinner = Math.min(spinner, (int) (mHeaderHeight * mHeaderMaxDragRate));
            notifyStateChanged(spinner >= mHeaderHeight
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && mEnableLoadMore && !mFooterNoMoreData) {
            spinner = Math.max(spinner, (int) (-mFooterHeight * mFooterMaxDragRate));
            notifyStateChanged(-spinner >= mFooterHeight
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            spinner = 0;
            notifyStateChanged(RefreshState.None);
        }
        moveSpinner(spinner);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            moveSpinner(0);
            notifyStateChanged(RefreshState.None);
        }
    }

    /** Whether the content (or the first scrolling view in it) can scroll in direction. */
    private boolean canContentScroll(int direction) {
        View scrolling = findScrollingView(mRefreshContent);
        return scrolling != null && scrolling.canScrollVertically(direction);
    }

    private static View findScrollingView(View view) {
        if (view == null || view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mRefreshContent != null) {
            measureChildWithMargins(mRefreshContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            height = mRefreshContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        height += getPaddingTop() + getPaddingBottom();
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        measureEdge(mRefreshHeader, innerWidth, mHeaderHeight);
        measureEdge(mRefreshFooter, innerWidth, mFooterHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private static void measureEdge(RefreshInternal internal, int width, int height) {
        if (internal != null) {
            internal.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mSpinner;
        int contentBottom = top;
        if (mRefreshContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mRefreshContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mRefreshContent.layout(cl, ct, cl + mRefreshContent.getMeasuredWidth(),
                    ct + mRefreshContent.getMeasuredHeight());
            contentBottom = ct + mRefreshContent.getMeasuredHeight() + lp.bottomMargin;
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + mFooterHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p)
                : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
