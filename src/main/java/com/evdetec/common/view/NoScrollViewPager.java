/*
 * A ViewPager whose swipe paging can be turned off: while noScroll is true it neither intercepts
 * nor handles touches. Touches then still reach the child pages, and page changes made from code
 * are not blocked here.
 */
package com.evdetec.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public void setNoScroll(boolean noScroll) {

        this.noScroll = noScroll;

    }


    @Override

    public boolean onTouchEvent(MotionEvent event) {

        if (noScroll) {
            // Returning false means the pager does not consume the gesture, so it goes back up to
            // the parent.
            return false;
        } else {
            return super.onTouchEvent(event);
        }

    }


    @Override

    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (noScroll) {
            // Never intercepting leaves the whole gesture with the touched child.
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }


}
