/*
 * Animation listener that sets the helper's content view to GONE when the animation ends, so the
 * collapse slide finishes before the view leaves the layout.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;

public class HideAfterAnimationListener implements Animation.AnimationListener
{
    public final ExpandCollapseHelper helper;

    public HideAfterAnimationListener(ExpandCollapseHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        helper.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }
}
