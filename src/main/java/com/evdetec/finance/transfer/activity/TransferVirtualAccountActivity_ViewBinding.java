/*
 * Binds the account field and Next button of TransferVirtualAccountActivity. A click on Next
 * records a click event, copies the typed text into vaAccountNo and requests order information for
 * it. unbind clears the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.evdetec.finance.transfer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;
import app.analytics.event.ClickEventBuilder;

public class TransferVirtualAccountActivity_ViewBinding implements Unbinder {

  public TransferVirtualAccountActivity target;

  public View nextView;

  public TransferVirtualAccountActivity_ViewBinding(TransferVirtualAccountActivity target,
      View source) {
    this.target = target;

    target.mVANo = Utils.findRequiredViewAsType(source, R.id.et_va_no, "field 'mVANo'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'mNext' and method 'goNext'");
    target.mNext = Utils.castView(view, R.id.tv_next, "field 'mNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        new ClickEventBuilder().withPageId("350")
            .withPageName("VA_Payment_Page")
            .withElementId("350002")
            .withElementName("next_button").track2();
        // The click does not recheck the 16 to 32 length; that check lives only in the activity's
        // watcher, which enables or disables this button.
        String accountNo = target.vaAccountNo = target.mVANo.getText().toString();
        target.vaViewModel.loadOrderInfo(accountNo);
      }
    });
  }

  @Override
  public void unbind() {
    TransferVirtualAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVANo = null;
    target.mNext = null;

    // Removing the listener drops the anonymous listener's hold on the binding.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
