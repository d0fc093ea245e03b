/*
 * Toggles a content view between shown and hidden when a toggle view is clicked, sliding the
 * content vertically and rotating the toggle by 180 degrees. The throttled listener lets a click
 * through at most once per 600 ms, which is longer than the 200 ms animations. On hide,
 * HideAfterAnimationListener sets the view to GONE only after the slide ends.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import app.ui.click.ThrottledClickListener;

public class ExpandCollapseHelper
{
    public View contentView;
    public View toggleView;
    public Animation expandAnim, collapseAnim, expandArrowAnim, collapseArrowAnim;
    /**
     * Holds true while the content is hidden, as set in the constructor, so a click with this true
     * shows the content.
     */
    public boolean expanded; // 内容是否收起

    public ExpandCollapseHelper(View contentView, View toggleView)
    {
        this.contentView = contentView;
        this.toggleView = toggleView;
        // Example: content starting as GONE gives true, so the first click runs the show branch.
        expanded = contentView.getVisibility() != View.VISIBLE;
        toggleView.setOnClickListener(new ThrottledClickListener()
        {

            @Override
            public void onThrottledClick(View v)
            {
                if(expanded)
                {
                    // The view is made visible before the slide starts so that the animation is
                    // drawn.
                    ExpandCollapseHelper.this.contentView.setVisibility(View.VISIBLE);
                    ExpandCollapseHelper.this.contentView.startAnimation(expandAnim);
                    ExpandCollapseHelper.this.toggleView.startAnimation(expandArrowAnim);
                }
                else
                {
                    // A new listener is set on each hide; it replaces the previous one and sets
                    // the content to GONE when the slide ends.
                    collapseAnim.setAnimationListener(new HideAfterAnimationListener(ExpandCollapseHelper.this));
                    ExpandCollapseHelper.this.contentView.startAnimation(collapseAnim);
                    ExpandCollapseHelper.this.toggleView.startAnimation(collapseArrowAnim);
                }
                // Flipped as soon as the animations start, not when they finish.
                expanded = !expanded;
            }
        });
        // The slides are sized relative to the view when they start, as the view may not be
        // measured yet at construction.
        expandAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        expandAnim.setDuration(200);

        collapseAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        collapseAnim.setDuration(200);

        // Rotates about the toggle's centre. setFillAfter keeps the toggle at 180 degrees
        // afterwards, and the reverse animation turns it back to 0.
        expandArrowAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        expandArrowAnim.setFillAfter(true);
        expandArrowAnim.setDuration(200);

        collapseArrowAnim = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseArrowAnim.setFillAfter(true);
        collapseArrowAnim.setDuration(200);
    }
}
