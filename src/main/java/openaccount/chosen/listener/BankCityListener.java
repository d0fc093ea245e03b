/*
 * Keeps a BankBranchDialog reference for the BankCityFragment callback. No callback method is
 * overridden in this class.
 */
package openaccount.chosen.listener;

import com.evdetec.finance.openaccount.dialog.BankBranchDialog;
import com.evdetec.finance.openaccount.fragment.BankCityFragment;

public class BankCityListener implements BankCityFragment.OnBankCityChosenListener {
    public final BankBranchDialog dialog;

    public BankCityListener(BankBranchDialog dialog) {
        this.dialog = dialog;
    }
}
