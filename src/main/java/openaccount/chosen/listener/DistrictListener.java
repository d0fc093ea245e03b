/*
 * Stores a picked district on the address dialog, then opens the tab at index 3. A null district
 * ends the flow instead.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.bean.DistrictItem;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.finance.openaccount.fragment.DistrictFragment;

public class DistrictListener implements DistrictFragment.Callback {
    public final AddressChosenDialog dialog;

    public DistrictListener(AddressChosenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDistrictChosen(final DistrictItem districtItem) {
        dialog.district = districtItem;
        if (districtItem == null) {
            if (dialog.listener != null) {
                // Only province and city are reported here. District and village are passed as
                // null, matching the null just stored in dialog.district.
                dialog.listener.onAddressChosen(dialog.province, dialog.city, null, null);
            }
            dialog.dismiss();
        } else {
            dialog.tabLayout.selectTab(dialog.tabs[3], true);
        }
    }
}
