/*
 * RecyclerView that acts as a nested-scrolling parent for vertical scrolls and decides whether a
 * drag belongs to an inner scrolling child or to itself. onNestedScrollAccepted records the child
 * target and resets the flags; onNestedScroll marks the scroll as started once the child consumes
 * vertical movement, or as unconsumed when it cannot. dispatchTouchEvent blocks its own
 * interception while a target is recorded and dispatches the event again, with interception
 * allowed, if the first pass was not handled or the child left movement unused. onStopNestedScroll
 * clears the state.
 */
package com.evdetec.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.NestedScrollingParent;

/**
 * 嵌套滑动时，修复双响应问题
 *
 */

public class NestedRecyclerView extends RecyclerView implements NestedScrollingParent {
    public View nestedScrollTarget;
    /**
     * scrollStarted means the child consumed vertical movement in this nested scroll,
     * unconsumedScrolled means it reported movement it could not use, and interceptBlocked is true
     * only during the first dispatch pass.
     */
    public boolean scrollStarted, unconsumedScrolled, interceptBlocked;
    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        //始终先将事件下传一次，以正确地处理滑动速度等逻辑
        //是否是嵌套滑动
        boolean isNestedScrolling = nestedScrollTarget != null;
        if (isNestedScrolling) {
            //临时禁止onInterceptTouchEvent()拦截事件
            interceptBlocked = true;
        }

        // The first pass always runs, so the child and velocity tracking see every event.
        boolean res = super.dispatchTouchEvent(e);

        if (isNestedScrolling) {
            //恢复拦截权限
            interceptBlocked = false;

            if (!res || unconsumedScrolled) {
                //如果滑动发生了冲突，继续滑动时触发该方法
                //再次对错误的滑动进行拦截
                res = super.dispatchTouchEvent(e);
            }
        }

        return res;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While blocked, the child keeps the event even when RecyclerView would normally take over
        // the drag.
        return !interceptBlocked && super.onInterceptTouchEvent(e);
    }

    //以下用于识别用户是横向滑动还是竖向滑动
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only the first decision per nested scroll counts; once scrollStarted is true, later
        // callbacks change nothing.
        if (target == nestedScrollTarget && !scrollStarted) {
            if (dyConsumed != 0) {
                //竖直方向滑动被消耗，则判定该滑动事件希望在竖直方向滑动
                scrollStarted = true;
                unconsumedScrolled = false;
            } else if (dyConsumed == 0 && dyUnconsumed != 0) {
                unconsumedScrolled = true;
                ViewParent parent = target.getParent();
                if(parent != null){
                    // Lets the target's parent intercept touches again so the next dispatch can
                    // take over the drag.
                    parent.requestDisallowInterceptTouchEvent(false); //取消对滑动事件的拦截
                }
            }
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Only nested scrolls with a vertical axis set up tracking; the super call runs for every
        // axis.
        if((axes & View.SCROLL_AXIS_VERTICAL) != 0){ //竖直滑动标记判断
            nestedScrollTarget = target;
            scrollStarted = false;
            unconsumedScrolled = false;
        }
        super.onNestedScrollAccepted(child, target, axes);
    }

    //Nested Scroll停止后，重置滑动方向
    @Override
    public void onStopNestedScroll(View target) {
        // Clears the target, so dispatchTouchEvent goes back to a single normal pass.
        nestedScrollTarget = null;
        scrollStarted = false;
        unconsumedScrolled = false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Accepts only nested scrolls that include the vertical axis.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }
}
