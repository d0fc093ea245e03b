/*
 * Bottom dialog whose content layout and view setup come from a PageRenderer; without one, it
 * inflates no content and stops showing as a dialog.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import app.ui.PageRenderer;

public class DelegateBottomDialog extends BaseBottomDialog {

    public PageRenderer strategy;

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(strategy == null) {
            setShowsDialog(false);
            return;
        }
        strategy.render(this, view, savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        // 0 makes the base class skip content inflation.
        return strategy == null ? 0 : strategy.getLayoutId();
    }
}
