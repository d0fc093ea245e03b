/*
 * Carries a coupon result (maturity profit, tenor text and an amount) and implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the same three values in the same order.
 */
package com.evdetec.finance.experience.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ExpCouponResultBean implements Parcelable {
    public double maturityProfit;

    public String couponTenorCodeTxt;

    public double xpGold;

    public double getMaturityProfit() {
        return maturityProfit;
    }

    public double getXpGold() {
        return xpGold;
    }

    public String getCouponTenorCodeTxt() {
        return couponTenorCodeTxt;
    }

    public void setCouponTenorCodeTxt(String couponTenorCodeTxt) {
        this.couponTenorCodeTxt = couponTenorCodeTxt;
    }

    public void setMaturityProfit(double maturityProfit) {
        this.maturityProfit = maturityProfit;
    }

    public void setXpGold(double xpGold) {
        this.xpGold = xpGold;
    }

    /**
     * Rebuilds an instance by delegating to the Parcel constructor. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<ExpCouponResultBean> CREATOR = new Creator() {
        public ExpCouponResultBean createFromParcel(Parcel source) {
            return new ExpCouponResultBean(source);
        }

        public ExpCouponResultBean[] newArray(int size) {
            return new ExpCouponResultBean[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in the order double, string, double, and the Parcel constructor reads
        // them in exactly that order. Reordering only one side would shift every value into the
        // wrong field.
        dest.writeDouble(maturityProfit);
        dest.writeString(couponTenorCodeTxt);
        dest.writeDouble(xpGold);
    }

    /**
     * The no-argument constructor leaves both numbers at 0.0 and the text null until the setters
     * run.
     */
    public ExpCouponResultBean() {

    }

    public ExpCouponResultBean(Parcel in) {
        this.maturityProfit = in.readDouble();
        this.couponTenorCodeTxt = in.readString();
        this.xpGold = in.readDouble();
    }
}
