/*
 * Shows an agreement page in a web view and keeps the agree button disabled until the page counts
 * as read. After the page loads, the measured content height is compared with the visible height.
 * A page that fits on screen, or an incoming read flag, enables the button at once; otherwise a
 * looping guide animation rises and fades. Scrolling to within tolerancePx of the end enables the
 * button, the first touch stops the guide, and agreeing returns RESULT_OK.
 */
package com.evdetec.login.activity;

import app.bank.common.net.AppUtils;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdetec.common.web.EnhanceWebView;
import com.evdetec.common.web.WebActivity;
import com.evdetec.login.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.analytics.event.ClickEventBuilder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/login/ProtocolWebActivity")
public class ProtocolWebActivity extends WebActivity implements EnhanceWebView.ScrollListener {

  // Slack in px when deciding whether the page has been scrolled to the end
  public static int tolerancePx;
  public TextView agreeButton;

  /**
   * Starts from the register_protocol_has_read extra and becomes true when the whole page fits on
   * screen.
   */
  public boolean hasRead;
  /**
   * Full content height measured after load; it stays 0 until then, which makes onScroll ignore
   * scroll events.
   */
  public int contentHeight;
  public ImageView guideImage;
  public AnimatorSet animatorSet;
  public Handler handler;

  @Override
  public int getLayoutId() {
    return R.layout.login_web_protocol;
  }

  @Override
  public void initViews(View view) {
    super.initViews(view);
    setEventInfo("651", "Open_Account_greement_Page");
    // Static, and recomputed on each initViews from 3dp, e.g. 9px at a density of 3.
    tolerancePx = AppUtils.dp2px(this, 3f);
    hasRead = getIntent().getBooleanExtra("register_protocol_has_read", false);
    guideImage = view.findViewById(R.id.guide_iv);
    agreeButton = findViewById(R.id.register_tv);
    // Agreeing reports RESULT_OK to the caller before finishing.
    agreeButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    );
    ((EnhanceWebView)webView).scrollListener = this;
  }

  @Override
  public void onPageFinished(final String url) {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper());
    }
    // Posted to the main looper; measure(0,0) uses unspecified specs, so the web view reports its
    // full content height rather than its on-screen height.
    handler.post(() -> {
      webView.measure(0,0);
      contentHeight = webView.getMeasuredHeight();
      if (contentHeight == 0) return;
      // Example: a visible height of 1800, tolerance 9 and content of 1805 give 1809 >= 1805, so
      // the page counts as read without scrolling.
      if (webView.getHeight() + tolerancePx >= contentHeight) {
        hasRead = true;
      }
      if (hasRead) {
        agreeButton.setEnabled(true);
        agreeButton.setText(R.string.login_protocol_agree_btn);
        guideImage.setVisibility(View.GONE);
      } else {
        agreeButton.setEnabled(false);
        agreeButton.setText(R.string.login_protocol_read_btn);
        startGuideAnimation();
      }
    });
  }

  /**
   * Any running guide set is cancelled first so repeated loads do not stack animations; the two
   * animators loop together, rising 300px and fading out every 1500ms.
   */
  public final void startGuideAnimation() {
    guideImage.setVisibility(View.VISIBLE);

    ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(guideImage, "translationY", 0, -300);
    ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(guideImage, "alpha", 1, 0);
    List<Animator> animators = new ArrayList<>();
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    animatorSet = new AnimatorSet();

    animators.add(objectAnimatorY);
    animators.add(objectAnimatorX);

    objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
    objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

    animatorSet.playTogether(animators);
    animatorSet.setDuration(1500);
    animatorSet.start();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The first touch of each gesture stops the guide and hides it, and a later page load can
    // start it again.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (animatorSet != null) {
        animatorSet.cancel();
      }
      guideImage.setVisibility(View.GONE);
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onScroll(int l, int t, int oldl, int oldt) {
    if (webView == null || agreeButton == null || contentHeight == 0) return;
    int height = webView.getHeight();
    // Enables the button when the bottom of the viewport is within tolerancePx of the end; hasRead
    // is not changed and the guide is left as it is.
    if (webView.getScrollY() + height + tolerancePx >= contentHeight) {
      agreeButton.setEnabled(true);
      agreeButton.setText(R.string.login_protocol_agree_btn);
    }
  }

  @Override
  public void onBackPressed() {
    // The analytics event is sent after super has handled back.
    super.onBackPressed();
    new ClickEventBuilder().withPageId(eventCategory).withPageName(eventName).withElementId("651001")
        .withElementName("back_button").track2();
  }

  @Override
  public void onDestroy() {
    // Stops the looping animation, drops pending posted measurements and detaches the scroll
    // listener, so no callback reaches this activity after destruction.
    if (animatorSet != null) {
      animatorSet.cancel();
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (webView != null) {
      ((EnhanceWebView)webView).scrollListener = null;
    }
    super.onDestroy();
  }
}
