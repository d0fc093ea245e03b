/*
 * Toggles the extra detail section of the transfer result screen. The current visibility of
 * layoutExpand decides the direction. The label text and the trailing arrow icon are swapped to
 * match. layoutAccount is shown or hidden along with the section only when traxStatus is 0.
 */
package app.transfer.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.click.ThrottledClickListener;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.activity.TransferResultActivity;

/**
 * 展开隐藏。
 */
public class ResultExpandClickListener extends ThrottledClickListener {

  public final TransferResultActivity activity;

  public ResultExpandClickListener(TransferResultActivity activity) {
    this.activity = activity;
  }

  @Override public void onThrottledClick(View v) {
    if (activity.layoutExpand.getVisibility() == View.GONE) {
      Drawable drawableShow = ContextCompat.getDrawable(activity, R.drawable.icon_arrow_more_narrow);
      // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to the
      // intrinsic size first; without this the icon would be drawn with empty bounds.
      drawableShow.setBounds(0, 0, drawableShow.getIntrinsicWidth(), drawableShow.getIntrinsicHeight());
      activity.txtExpand.setCompoundDrawables(null, null, drawableShow, null);
      activity.txtExpand.setText(R.string.common_hide);
      activity.layoutExpand.setVisibility(View.VISIBLE);
      if (activity.traxStatus == 0) activity.layoutAccount.setVisibility(
          View.VISIBLE);
    } else {
      Drawable drawableHide = ContextCompat.getDrawable(activity, R.drawable.icon_arrow_more_expand);
      if (drawableHide != null) {
        drawableHide.setBounds(0, 0, drawableHide.getIntrinsicWidth(), drawableHide.getIntrinsicHeight());
      }
      activity.txtExpand.setCompoundDrawables(null, null, drawableHide, null);
      activity.txtExpand.setText(R.string.common_show_more);
      activity.layoutExpand.setVisibility(View.GONE);
      if (activity.traxStatus == 0) activity.layoutAccount.setVisibility(View.GONE);
    }
  }
}
