/*
 * Binds the views of a NeoUltimaActivity layout onto the activity's fields and connects two of
 * them to its click methods, then undoes both in unbind. The constructor looks up each required
 * view under the given source view by resource id, casts it to the declared type where one is
 * given, and assigns it to the target. The open-now and FAQ-title views are also kept in this
 * class's own fields so their listeners can still be removed after the target's fields are
 * cleared. unbind may run only once after construction: it drops the target reference, nulls every
 * field the constructor set, then detaches both listeners.
 */
package com.evdetec.finance.opendeposit.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evdetec.finance.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NeoUltimaActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  public NeoUltimaActivity target;

  /**
   * Kept apart from target.mOpenNowButton because unbind nulls the target's fields before it
   * detaches the listener from this view.
   */
  public View openNowView;

  public View faqTitleView;

  /**
   * Each lookup throws if the id is missing under source or, for typed lookups, if the view has
   * another type; the quoted string names the field in that error. If one throws partway, the
   * fields assigned before it stay set on the target.
   */
  public NeoUltimaActivity_ViewBinding(final NeoUltimaActivity target, View source) {
    this.target = target;

    View view;
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.finance_newcomer_tag, "field 'mTagView'", TextView.class);
    target.mRateView = Utils.findRequiredViewAsType(source, R.id.finance_bulan_pa, "field 'mRateView'", TextView.class);
    target.mMinAmountView = Utils.findRequiredViewAsType(source, R.id.finance_min_amount, "field 'mMinAmountView'", TextView.class);
    target.mProdNameView = Utils.findRequiredViewAsType(source, R.id.finance_tenor_bulan, "field 'mProdNameView'", TextView.class);
    target.mExpirationRuleView = Utils.findRequiredViewAsType(source, R.id.finance_expiration_rules_group, "field 'mExpirationRuleView'", ViewGroup.class);
    target.mExtendView = Utils.findRequiredViewAsType(source, R.id.finance_extend_group, "field 'mExtendView'", ViewGroup.class);
    target.mStoreTimeView2 = Utils.findRequiredViewAsType(source, R.id.finance_deposit_store2, "field 'mStoreTimeView2'", TextView.class);
    target.mDueTimeView2 = Utils.findRequiredViewAsType(source, R.id.finance_deposit_automatic_renewal, "field 'mDueTimeView2'", TextView.class);
    target.mNoExtendView = Utils.findRequiredViewAsType(source, R.id.finance_no_extend_group, "field 'mNoExtendView'", ViewGroup.class);
    target.mStoreTimeView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_store, "field 'mStoreTimeView'", TextView.class);
    target.mDueTimeView = Utils.findRequiredViewAsType(source, R.id.finance_deposit_automatic_collection, "field 'mDueTimeView'", TextView.class);
    target.mRichView = Utils.findRequiredViewAsType(source, R.id.finance_trading_rules_web, "field 'mRichView'", WebView.class);
    target.mFQAGroup = Utils.findRequiredViewAsType(source, R.id.finance_faq_group_id, "field 'mFQAGroup'", ViewGroup.class);
    target.mInvestmentView = Utils.findRequiredViewAsType(source, R.id.finance_return_on_investment, "field 'mInvestmentView'", TextView.class);
    target.mSellingIcon1 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_img_1, "field 'mSellingIcon1'", ImageView.class);
    target.mSellingName1 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_item_tv_1, "field 'mSellingName1'", TextView.class);
    target.mSellingIcon2 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_img_2, "field 'mSellingIcon2'", ImageView.class);
    target.mSellingName3 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_item_tv_3, "field 'mSellingName3'", TextView.class);
    target.mSellingIcon3 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_img_3, "field 'mSellingIcon3'", ImageView.class);
    target.mSellingName4 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_item_tv_4, "field 'mSellingName4'", TextView.class);
    target.mSellingIcon4 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_img_4, "field 'mSellingIcon4'", ImageView.class);
    target.mSellingName2 = Utils.findRequiredViewAsType(source, R.id.finance_ultima_item_tv_2, "field 'mSellingName2'", TextView.class);
    // This view backs both a field and a click method, so it is fetched untyped once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.finance_neo_ultima_open_now_id, "field 'mOpenNowButton' and method 'onOpenClick'");
    target.mOpenNowButton = Utils.castView(view, R.id.finance_neo_ultima_open_now_id, "field 'mOpenNowButton'", TextView.class);
    openNowView = view;
    // The debouncing listener filters out clicks that follow too closely on one already handled,
    // so onOpenClick is not run for each of a rapid burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onOpenClick();
      }
    });
    // The FAQ title is stored on the target as a plain View, so no cast step is needed here.
    view = Utils.findRequiredView(source, R.id.finance_faq_title_id, "field 'mFAQTitleView' and method 'onFAQClick'");
    target.mFAQTitleView = view;
    faqTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
          target.onFAQClick();
      }
    });
    // Untyped lookups with no listener; both are stored as plain View.
    target.mFAQTitleDivView = Utils.findRequiredView(source, R.id.finance_faq_title_div_id, "field 'mFAQTitleDivView'");
    target.mSellpointGroup = Utils.findRequiredView(source, R.id.finance_ultima_sellpoint_group, "field 'mSellpointGroup'");
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the target's fields can still be nulled
    // through it.
    NeoUltimaActivity target = this.target;
    // A second call finds target already null and fails rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTagView = null;
    target.mRateView = null;
    target.mMinAmountView = null;
    target.mProdNameView = null;
    target.mExpirationRuleView = null;
    target.mExtendView = null;
    target.mStoreTimeView2 = null;
    target.mDueTimeView2 = null;
    target.mNoExtendView = null;
    target.mStoreTimeView = null;
    target.mDueTimeView = null;
    target.mRichView = null;
    target.mFQAGroup = null;
    target.mInvestmentView = null;
    target.mSellingIcon1 = null;
    target.mSellingName1 = null;
    target.mSellingIcon2 = null;
    target.mSellingName3 = null;
    target.mSellingIcon3 = null;
    target.mSellingName4 = null;
    target.mSellingIcon4 = null;
    target.mSellingName2 = null;
    target.mOpenNowButton = null;
    target.mFAQTitleView = null;
    target.mFAQTitleDivView = null;
    target.mSellpointGroup = null;

    // Listeners go last, through the fields saved here, because the target's own references are
    // already null. Removing them releases the anonymous listeners, which hold the activity.
    openNowView.setOnClickListener(null);
    openNowView = null;
    faqTitleView.setOnClickListener(null);
    faqTitleView = null;
  }
}
