/*
 * Binds VaCodeDetailActivity's views and click handlers by id when constructed, and undoes this in
 * unbind. The copy button puts the text currently in the code view on the clipboard, shows a toast
 * and tracks the click. Each of the three guide sections calls toggleContent with its own content
 * and arrow pair. The four clicked views are kept in fields so that unbind can detach their
 * listeners after clearing the activity's view fields.
 */
package com.evdetec.finance.payment.activity;

import app.toast.ToastUtils;
import app.bank.common.net.AppUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;

public class VaCodeDetailActivity_ViewBinding implements Unbinder {
  public VaCodeDetailActivity target;

  /**
   * The clicked views are held here only so unbind can remove their listeners.
   */
  public View viewTransfer;

  public View viewMobileBanking;

  public View viewAtm;

  public View viewInternetBanking;

  /**
   * Utils.findRequiredView throws if an id is missing from the layout, naming the field in the
   * message. A layout that drops any of these ids therefore fails at bind time rather than on
   * first use.
   */
  public VaCodeDetailActivity_ViewBinding(final VaCodeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'mTvCodeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'mTvTransfer' and method 'clickCopy'");
    // castView only checks that tv_transfer is a TextView. No activity field receives it; only
    // viewTransfer keeps it, for the listener.
    Utils.castView(view, R.id.tv_transfer, "field 'mTvTransfer'", TextView.class);
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Copies whatever the code view shows at click time. Before showVaCode runs, that is the
        // text the layout supplies.
        AppUtils.copyToClipboard(target, target.mTvCodeNum.getText().toString());
        ToastUtils.show(R.string.common_copy_success);
        new ClickEventBuilder()
            .withPageId(target.eventCategory)
            .withPageName(target.eventName)
            .withElementId("171001")
            .withElementName("copy_button")
            .track2();
      }
    });
    target.mTvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'mTvGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_mobile_banking, "field 'mClMobile' and method 'toggleMobileBanking'");
    target.mClMobile = view;
    viewMobileBanking = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The handler reads mTvContent1 and
    // mIvArrow1 only when clicked, so it works even though those fields are bound a few lines
    // later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleContent(target.mTvContent1, target.mIvArrow1);
      }
    });
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mIvArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'mIvArrow1'", ImageView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_atm, "field 'mClAtm' and method 'toggleAtm'");
    target.mClAtm = view;
    viewAtm = view;
    // Same pattern as above, for the second section with mTvContent2 and mIvArrow2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleContent(target.mTvContent2, target.mIvArrow2);
      }
    });
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mIvArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'mIvArrow2'", ImageView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_internet_banking, "field 'mClInternet' and method 'toggleInternetBanking'");
    target.mClInternet = view;
    viewInternetBanking = view;
    // Same pattern again, for the third section with mTvContent3 and mIvArrow3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleContent(target.mTvContent3, target.mIvArrow3);
      }
    });
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'mTvTitle3'", TextView.class);
    target.mIvArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'mIvArrow3'", ImageView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
  }

  /**
   * A second call throws because target is already null. The view fields are cleared first, then
   * each listener is detached before its view reference is dropped.
   */
  @Override
  public void unbind() {
    VaCodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCodeNum = null;
    target.mTvGuide = null;
    target.mClMobile = null;
    target.mTvTitle1 = null;
    target.mIvArrow1 = null;
    target.mTvContent1 = null;
    target.mClAtm = null;
    target.mTvTitle2 = null;
    target.mIvArrow2 = null;
    target.mTvContent2 = null;
    target.mClInternet = null;
    target.mTvTitle3 = null;
    target.mIvArrow3 = null;
    target.mTvContent3 = null;

    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewMobileBanking.setOnClickListener(null);
    viewMobileBanking = null;
    viewAtm.setOnClickListener(null);
    viewAtm = null;
    viewInternetBanking.setOnClickListener(null);
    viewInternetBanking = null;
  }
}
