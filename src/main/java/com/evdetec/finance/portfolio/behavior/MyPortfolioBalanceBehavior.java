/*
 * Slides a header view in a CoordinatorLayout up and down as a sibling RecyclerView moves.
 * layoutDependsOn first hides the header 64dp upward and then marks any RecyclerView as its
 * dependency. onDependentViewChanged maps the list's Y position to the header's translation, using
 * the distance recorded on the first call. onStartNestedScroll accepts only vertical nested
 * scrolls.
 */
package com.evdetec.finance.portfolio.behavior;

import app.bank.common.net.AppUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;


public class MyPortfolioBalanceBehavior extends CoordinatorLayout.Behavior<View> {
    //折叠的偏移
    public int collapsedOffset;
    //滚动的最大距离
    public float maxScrollDistance;

    public MyPortfolioBalanceBehavior() {
        super();
    }

    public MyPortfolioBalanceBehavior(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn( CoordinatorLayout parent,  View child,  View dependency) {
        // CoordinatorLayout calls this once for each sibling, so the collapsed offset is set again
        // on every call, before the dependency check.
        collapsedOffset = -AppUtils.dp2px(parent.getContext(), 64.0F);
        child.setTranslationY(collapsedOffset);

        //依赖于RecyclerView
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged( CoordinatorLayout parent,  View child,  View dependency) {
        // Measured once, from the first position change. It stays 0 only if the list's Y equals
        // the header height then; in that case it is measured again on the next call.
        if (maxScrollDistance == 0){
            maxScrollDistance = dependency.getY() - child.getHeight();
        }
        // Example: the first Y is 400 and the header height is 100, so the maximum is 300. At Y
        // 250 the ratio is 150/300 = 0.5, giving a translation of -50. At Y 100 or less the ratio
        // is 0, so the header sits at 0.
        float offset = Math.max(0, dependency.getY() - child.getHeight())/maxScrollDistance;
        child.setTranslationY(-offset* child.getHeight());

        return true;
    }

    @Override
    public boolean onStartNestedScroll( CoordinatorLayout coordinatorLayout,  View child,  View directTargetChild,  View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
