/*
 * Handles the first address step. A chosen province is stored on the dialog, and the dialog moves
 * to the city tab at index 1.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.bean.ProvinceItem;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.finance.openaccount.fragment.ProvinceFragment;

public class ProvinceListener implements ProvinceFragment.ProvinceSelectionListener {
    public final AddressChosenDialog dialog;

    public ProvinceListener(AddressChosenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProvinceChosen(ProvinceItem provinceItem) {
        dialog.province = provinceItem;
        // A null province ends the flow at once and reports all four address parts as null.
        if (provinceItem == null) {
            if (dialog.listener != null) {
                dialog.listener.onAddressChosen(null, null, null, null);
            }
            dialog.dismiss();
        } else {
            dialog.tabLayout.selectTab(dialog.tabs[1], true);
        }
    }
}
