/*
 * Handles a city pick in the address dialog by storing the city on the dialog, then either ending
 * the flow or moving to the district tab.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.bean.CityItem;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.finance.openaccount.fragment.CityFragment;

public class CityListener implements CityFragment.OnCitySelectedListener {
    public final AddressChosenDialog dialog;

    public CityListener(AddressChosenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCityChosen(final CityItem city) {
        dialog.city = city;
        // A null city, or a dialog limited to cities, ends the flow. Province and city are
        // reported, and district and village are passed as null.
        if (dialog.justCity || city == null) {
            if (dialog.listener != null) {
                dialog.listener.onAddressChosen(dialog.province, dialog.city, null, null);
            }
            dialog.dismiss();
        } else {
            // Tab index 2 is the step after the city.
            dialog.tabLayout.selectTab(dialog.tabs[2], true);
        }
    }
}
