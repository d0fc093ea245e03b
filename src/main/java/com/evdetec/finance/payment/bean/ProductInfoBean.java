/*
 * Product details nested in OrderDetailBean.productInfo: rate, interest, expiry as a long, id,
 * name, rollover type and term text.
 */
package com.evdetec.finance.payment.bean;

import androidx.annotation.Keep;

@Keep
public class ProductInfoBean {

    public double estimatedInterest; // 预计利息
    public long expireDate; // 到期日
    public String productId; // 产品id
    public String productName; // 产品名
    public double rate; // 产品利率
    public String rolloverType;
    public String termTxt;
}
