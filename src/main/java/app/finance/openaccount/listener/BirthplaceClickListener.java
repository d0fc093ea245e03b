/*
 * Opens an address chooser titled for the birthplace and passes the four picked levels, province
 * through village, straight to the activity's onBirthplacePicked. Only the BEGIN analytics event
 * is sent here; anything else that follows a pick happens in the activity.
 */
package app.finance.openaccount.listener;

import android.view.View;

import com.cyvotix.commom.event.EventType;
import com.evdetec.finance.R;
import com.evdetec.finance.openaccount.activity.IdInfoSubmitActivity;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;

import app.ui.click.ThrottledClickListener;

public class BirthplaceClickListener extends ThrottledClickListener {
    public final IdInfoSubmitActivity activity;

    public BirthplaceClickListener(IdInfoSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(View view) {
        activity.trackEditEvent(activity.editBirthplace, EventType.BEGIN, "653007", "出生地 输入");
        AddressChosenDialog dialog = AddressChosenDialog.newInstance(
                activity.getString(R.string.finance_open_birth_address), true);
        // A new dialog is built on each click, so the listener is attached on every open.
        dialog.listener = (provinceItem, cityItem, districtItem, villageItem) -> {
            activity.onBirthplacePicked(provinceItem, cityItem, districtItem, villageItem);
        };
        dialog.showDialogSafely(activity.getSupportFragmentManager());
    }
}
