/*
 * Builds the order status page from an OrderDetailBean. It sets orderStatus on
 * OrderStatusViewModel, then fills dataLiveData with a flat list: one StatusItem, then FormItem
 * rows, then one DepositSectionItem. Which rows appear depends on orderStatus and on whether
 * productInfo and couponInfo are present, with labels taken from string resources and values
 * formatted by AppUtils. Errors post their message to errorLiveData, and empty responses show the
 * empty state.
 */
package finance.payment.viewmodel;

import app.bank.common.net.AppUtils;
import android.util.Pair;

import app.net.callback.ResultCallback;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.OrderDetailBean;

import finance.payment.model.DepositSectionItem;
import finance.payment.model.FormItem;
import finance.payment.model.HighlightPairItem;
import finance.payment.model.PairSectionItem;
import finance.payment.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends ResultCallback<OrderDetailBean> {

    public final OrderStatusViewModel viewModel;

    public OrderDetailPresenter(OrderStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(OrderDetailBean o) {
        OrderDetailBean order = (OrderDetailBean) o;
        // Published on its own, before the list; dataLiveData is set only at the very end of this
        // method.
        viewModel.orderStatus.setValue(order.orderStatus);

        ArrayList items = new ArrayList<>();

        //----- 订单状态 -----
        StatusItem item = new StatusItem();
        item.status = order.orderStatus;
        item.amount = order.payAmount;
        // countdownSeconds takes the raw orderExpireTime, as the PaymentAmountItem built in
        // OrderDetailModel does.
        item.countdownSeconds = order.orderExpireTime;
        items.add(item);

        //----- 订单号 -----
        List<FormItem> list = new ArrayList<>();
        list.add(new FormItem(app.init.tracking.AppUtils.getString2(R.string.finance_transfer_id), order.orderNo));
        // The payment time row appears only for status 4 and uses date mode 2, while the maturity
        // row below uses mode 1.
        if (order.orderStatus == 4) {
            list.add(new FormItem(app.init.tracking.AppUtils.getString2(R.string.finance_payment_time),
                    AppUtils.formatDateByMode(order.payTime, 2)));
        }
        // FormItems go straight into items rather than into a section.
        items.addAll(list);

        //----- 订单详情 -----
        DepositSectionItem sectionItem = new DepositSectionItem();
        sectionItem.items = new ArrayList<>();
        sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_amount),
                AppUtils.formatMoney(order.orderAmount)));

        // The tenor row and rate section exist only with productInfo. The section's rows keep this
        // order: deposit amount, tenor, rate section, estimated return, payment amount, rollover
        // type, maturity.
        if (order.productInfo != null) {
            sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_tenor), order.productInfo.termTxt));

            PairSectionItem sectionItem1 = new PairSectionItem();
            sectionItem1.title = AppUtils.formatPercent(order.productInfo.rate);

            // pairs is created only when couponInfo exists; a coupon type not matched below leaves
            // it empty, and without couponInfo it is left unset here.
            if (order.couponInfo != null) {
                sectionItem1.pairs = new ArrayList<>();
                // A01 adds one money row, A04 adds a flagged percent row and a period row, and A06
                // adds a money row and a period row.
                if ("A01".equals(order.couponInfo.couponType)) {
                    sectionItem1.pairs.add(new Pair(app.init.tracking.AppUtils.getString2(R.string.finance_open_deposit_deduction_amount),
                            AppUtils.formatMoney(order.couponInfo.couponDenomination)));
                } else if ("A04".equals(order.couponInfo.couponType)) {
                    sectionItem1.pairs.add(new Pair(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_interest_rate),
                            AppUtils.formatPercentWithFlag(order.couponInfo.couponDenomination, true)));
                    sectionItem1.pairs.add(new Pair(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_coupon_expired),
                            order.couponInfo.displayPeriod));
                } else if ("A06".equals(order.couponInfo.couponType)) {
                    sectionItem1.pairs.add(new Pair(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_experience_amount),
                            AppUtils.formatMoney(order.couponInfo.couponDenomination)));
                    sectionItem1.pairs.add(new Pair(app.init.tracking.AppUtils.getString2(R.string.finance_experience_days),
                            order.couponInfo.displayPeriod));
                }
            }

            sectionItem.items.add(sectionItem1);
        }

        if (order.productInfo != null) {
            sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_esimate_return),
                    AppUtils.formatMoney(order.productInfo.estimatedInterest)));
        }

        // The payment amount row is hidden only when status is 1.
        if (1 != order.orderStatus) {
            sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_payment_amount),
                    AppUtils.formatMoney(order.payAmount)));
        }

        if (null != order.productInfo) {
            try {
                // rolloverType arrives as a string; if it does not parse as an int, only the
                // rollover row is skipped and the rest of the section still builds.
                int type = Integer.parseInt(order.productInfo.rolloverType);
                sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_rollover_type),
                        AppUtils.getRolloverTitle(type)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The maturity row appears only for status 1 or 4.
            if (1 == order.orderStatus || 4 == order.orderStatus) {
                sectionItem.items.add(new HighlightPairItem(app.init.tracking.AppUtils.getString2(R.string.finance_deposit_detail_maturity),
                        AppUtils.formatDateByMode(order.productInfo.expireDate, 1)));
            }
        }

        //提示语
        if (1 == order.orderStatus || 4 == order.orderStatus) {
            // Tips: status 1 or 4 gets the pay tip, status 3 gets the coupon tip only when
            // couponInfo exists, and any other status gets none.
            sectionItem.tips = app.init.tracking.AppUtils.getString2(R.string.finance_order_pay_tips);
        } else if (3 == order.orderStatus) {
            if (order.couponInfo != null) {
                sectionItem.tips = app.init.tracking.AppUtils.getString2(R.string.finance_order_coupon_tips);
            }
        }
        items.add(sectionItem);

        viewModel.dataLiveData.setValue(items);

    }

    @Override
    public boolean shouldIgnoreError(String errCode, String errMsg, OrderDetailBean o) {
        // Only the message is surfaced to the page, and false is returned.
        viewModel.errorLiveData.setValue(errMsg);

        return false;
    }

    @Override
    public void onEmpty() {
        viewModel.showEmpty();
    }
}
