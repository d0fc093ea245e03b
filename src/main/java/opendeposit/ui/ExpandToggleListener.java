/*
 * Toggles the expandable section of the deposit result screen. A hidden layoutExpand is shown, and
 * txtExpand gets the narrow arrow and the hide label. Otherwise the section is hidden, and
 * txtExpand gets the expand arrow and the show-more label. The two branches differ only in these
 * resources and the visibility.
 */
package opendeposit.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.activity.OpenDepositResultActivity;

import app.ui.click.ThrottledClickListener;

public class ExpandToggleListener extends ThrottledClickListener {

    public final OpenDepositResultActivity activity;

    public ExpandToggleListener(OpenDepositResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View v) {
        // Only GONE counts as collapsed, so a section that is INVISIBLE is treated as expanded and
        // gets hidden.
        if (activity.layoutExpand.getVisibility() == View.GONE) {
            Drawable rightDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_arrow_more_narrow);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
            // intrinsic width and height. A null drawable clears the right icon.
            if (rightDrawable != null)
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getIntrinsicWidth(),
                        rightDrawable.getIntrinsicHeight()
                );
            activity.txtExpand.setCompoundDrawables(null, null, rightDrawable, null);
            activity.txtExpand.setText(R.string.common_hide);
            activity.layoutExpand.setVisibility(View.VISIBLE);
        } else {
            Drawable rightDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_arrow_more_expand);
            if (rightDrawable != null)
                rightDrawable.setBounds(0, 0,
                        rightDrawable.getIntrinsicWidth(),
                        rightDrawable.getIntrinsicHeight()
                );
            activity.txtExpand.setCompoundDrawables(null, null, rightDrawable, null);
            activity.txtExpand.setText(R.string.common_show_more);
            activity.layoutExpand.setVisibility(View.GONE);
        }
    }
}
