/*
 * Bottom dialog that lets the user pick the transfer target, position 0 for myself or 1 for
 * others. The caller sets currentType and listener before the view is created. onViewCreated
 * checks the box that matches currentType. onClick logs an analytics click for the tapped row,
 * then reports the choice and dismisses only when it differs from currentType.
 */
package f.i.b.n.dialog;

import app.init.tracking.AppUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evdetec.finance.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.ui.dialog.BaseBottomDialog;

/**
 * Transfer out target selection dialog (myself / others).
 */
public class TransferTargetDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Receives the tapped position, 0 for the myself row or 1 for the others row.
     */
    public interface TargetSelectedListener {
        void onSelected(int targetToPosition);
    }

    public TargetSelectedListener listener;
    public int currentType;


    @Override
    public int getContentLayoutId() {
        return R.layout.finance_dialog_transfer_out_bank_toggle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPageInfo("2431", "Neo_Now_Transfer_Select_Dialogue");

        setTitle(AppUtils.getString2(R.string.finance_neo_transfer_to));

        ImageView checkNeo = view.findViewById(R.id.check_neo);
        ImageView checkOther = view.findViewById(R.id.check_other);

        // Any currentType other than 0 checks the others box, so only the values 0 and 1 map
        // cleanly onto the two rows.
        if (currentType == 0) {
            checkNeo.setImageResource(R.drawable.common_checkbox_checked);
            checkOther.setImageResource(R.drawable.common_checkbox);
        } else {
            checkNeo.setImageResource(R.drawable.common_checkbox);
            checkOther.setImageResource(R.drawable.common_checkbox_checked);
        }

        view.findViewById(R.id.ll_neo).setOnClickListener(this);
        view.findViewById(R.id.ll_other).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int targetToPosition;
        if (v.getId() == R.id.ll_neo) {
            targetToPosition = 0;

            new ClickEventBuilder()
                    .withPageId(pageName)
                    .withPageName(pageParam)
                    .withElementId("2431001")
                    .withElementName("myself_button")
                    .track2();// click myself button

        } else {
            targetToPosition = 1;

            new ClickEventBuilder()
                    .withPageId(pageName)
                    .withPageName(pageParam)
                    .withElementId("2431002")
                    .withElementName("others_button")
                    .track2();// click others button

        }

        // Tapping the row that is already selected only tracks the click; the dialog stays open
        // and listener is not called. Choosing the other row needs listener to be set by this
        // point.
        if (targetToPosition != currentType) {
            listener.onSelected(targetToPosition);
            dismiss();
        }
        // Runs after both branches, so the auto-track helper records every click whether or not
        // the selection changed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
