/*
 * Provides a ValueAnimator update listener that ignores every animation frame callback.
 */
package app.animation;

import android.animation.ValueAnimator;

public class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }

}
