/*
 * A bottom-anchored dialog that lets the user choose password login, OTP login or cancel.
 * onCreateView records the page info and routes the three option views to onClick. onClick reports
 * 1 for password or 2 for OTP to typeListener, sends a click event tagged with pageName and
 * pageParam, and then dismisses the dialog. When no listener is set by the time the view is
 * created, the fragment is marked not to show as a dialog.
 */
package app.login.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evdetec.login.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.event.ClickEventBuilder;
import app.ui.base.BaseDialogFragment;

public class LoginTypeDialog extends BaseDialogFragment {
    /**
     * The host must set this before the view is created; if it is null then, onViewCreated turns
     * off dialog mode, and clicks only record events and dismiss.
     */
    public OnLoginTypeChosenListener typeListener;

    @Override
    public int getLayoutId() {
        return R.layout.login_dialog_login_type_chosen;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog window there is nothing to position, so sizing is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Point size = new Point();
        Window window = getDialog().getWindow();
        window.getWindowManager().getDefaultDisplay().getSize(size);

        // The window is anchored to the bottom edge and stretched to full width, while the height
        // stays whatever the current window attributes hold.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (typeListener == null) {
            // With no receiver for the choice, the fragment stops showing itself as a dialog.
            setShowsDialog(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets pageName and pageParam, which the click events in onClick read.
        setPageInfo("661", "Gesture_Login_Page_More");
        //去除空白边的影响
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // All three views must exist in the inflated layout, because a missing id here would throw
        // when the listener is set.
        rootView.findViewById(R.id.tv_psw).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_otp).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        return rootView;
    }

    @SensorsDataInstrumented
    public final void onClick(View v) {

            // Each branch reports or records one button; a click from any other view still reaches
            // the dismiss below.
            if (v.getId() ==R.id.tv_psw)  {
                if (typeListener != null) {
                    // Type 1 stands for password login, as OnLoginTypeChosenListener receives it.
                    typeListener.onTypeChosen(1);
                }
                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("661001")
                        .withElementName("password_login_button")
                        .track2();
            } else if (v.getId() ==R.id.tv_otp)  {
                if (typeListener != null) {
                    // Type 2 stands for OTP login.
                    typeListener.onTypeChosen(2);
                }

                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("661002")
                        .withElementName("OTP_login_button")
                        .track2();
            } else if (v.getId() ==R.id.tv_cancel) {
                // Cancel only records the click and never calls the listener.
                new ClickEventBuilder()
                        .withPageId(pageName)
                        .withPageName(pageParam)
                        .withElementId("661004")
                        .withElementName("cancel_button")
                        .track2();
            }

            // Runs after every click, whichever branch matched, so the dialog always closes once a
            // choice is made.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Receives 1 for password and 2 for OTP from onClick.
     */
    public interface OnLoginTypeChosenListener {
        void onTypeChosen(int type);
    }
}
