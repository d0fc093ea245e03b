/*
 * Handles the last address step. The village is stored, and province, city, district and village
 * are all reported before the dialog closes.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.bean.VillageItem;
import com.evdetec.finance.openaccount.dialog.AddressChosenDialog;
import com.evdetec.finance.openaccount.fragment.VillageFragment;

public class VillageListener implements VillageFragment.VillageSelectionListener {
    public final AddressChosenDialog dialog;

    public VillageListener(AddressChosenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVillageChosen(final VillageItem villageItem) {
        dialog.village = villageItem;
        // Dismissal happens even without a listener, and then the choice is kept only in the
        // dialog's fields.
        if (dialog.listener != null) {
            dialog.listener.onAddressChosen(dialog.province, dialog.city, dialog.district, villageItem);
        }
        dialog.dismiss();
    }
}
