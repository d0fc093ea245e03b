/*
 * Holds the details of one time deposit product and carries them through an Android Parcel.
 * Besides plain fields, it parcels two lists of Parcelable objects and one Serializable list of
 * integers. writeToParcel and the Parcel constructor must handle all nineteen fields in the same
 * order and with the same types, and CREATOR calls that constructor when a parcel is unpacked. The
 * no-argument constructor lets callers start with an empty instance and fill it through setters or
 * public fields. Getters and setters pass lists by reference, so a change made through either side
 * reaches the bean.
 */
package com.evdetec.finance.opendeposit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.cyvotix.business.deposit.bean.DepositProductTag;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TimeDepositDetailBean implements Parcelable {

    public String message;
    public String productId;
    public String prodName;
    public double rate;
    public double primeRate; //基准利率
    public double startingAmount;
    public String trxnCcy;
    public String termCode;
    public String termTxt;
    /**
     * Each element is parcelled through SellingPointBean's own writeToParcel and CREATOR, without
     * writing its class name.
     */
    public List<SellingPointBean> sellingPoints;
    public long effectDate;
    public long expireDate;
    public String introduction;
    /**
     * 理财产品标签
     */
    public List<DepositProductTag> tag;

    /**
     * Declared as ArrayList rather than List because it is parcelled with writeSerializable, which
     * needs a Serializable type. ArrayList is Serializable; the List interface is not.
     */
    public ArrayList<Integer> expProcGroup;

    /**
     * 组合产品id
     */
    public String combiProdId;
    /**
     * 销售客户属性
     */
    public int saleCustAttr;

    /**
     * 存款天数
     */
    public int tenor;

    /**
     * 额外存缴金额递增步长
     */
    public double deptStepSize;

    /**
     * Leaves every list and string null and every number zero until they are set.
     */
    public TimeDepositDetailBean() {

    }

    public TimeDepositDetailBean(Parcel in) {
        message = in.readString();
        productId = in.readString();
        prodName = in.readString();
        rate = in.readDouble();
        primeRate = in.readDouble();
        startingAmount = in.readDouble();
        trxnCcy = in.readString();
        termCode = in.readString();
        termTxt = in.readString();
        // createTypedArrayList returns null when a null list was written, so sellingPoints and tag
        // may be null after unpacking.
        sellingPoints = in.createTypedArrayList(SellingPointBean.CREATOR);
        effectDate = in.readLong();
        expireDate = in.readLong();
        introduction = in.readString();
        tag = in.createTypedArrayList(DepositProductTag.CREATOR);
        // readSerializable returns a Serializable, which is cast back to the ArrayList that
        // writeToParcel wrote at this position. A null list comes back as null.
        expProcGroup = (ArrayList<Integer>) in.readSerializable();
        combiProdId = in.readString();
        saleCustAttr = in.readInt();
        // tenor has no getter or setter. It crosses the parcel only through this read and the
        // matching write.
        tenor = in.readInt();
        deptStepSize = in.readDouble();
    }

    public static final Creator<TimeDepositDetailBean> CREATOR = new Creator<TimeDepositDetailBean>() {
        @Override
        public TimeDepositDetailBean createFromParcel(Parcel in) {
            return new TimeDepositDetailBean(in);
        }

        @Override
        public TimeDepositDetailBean[] newArray(int size) {
            return new TimeDepositDetailBean[size];
        }
    };

    public String getCombiProdId() {
        return combiProdId;
    }

    public double getDeptStepSize() {
        return deptStepSize;
    }

    public long getEffectDate() {
        return effectDate;
    }

    /**
     * Returns the stored ArrayList itself, typed as List, so callers can change the bean's
     * contents through it.
     */
    public List<Integer> getExpProcGroup() {
        return expProcGroup;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMessage() {
        return message;
    }

    public double getPrimeRate() {
        return primeRate;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProductId() {
        return productId;
    }

    public double getRate() {
        return rate;
    }

    public int getSaleCustAttr() {
        return saleCustAttr;
    }

    public List<SellingPointBean> getSellingPoints() {
        return sellingPoints;
    }

    public double getStartingAmount() {
        return startingAmount;
    }

    public List<DepositProductTag> getTag() {
        return tag;
    }

    public String getTermCode() {
        return termCode;
    }

    public String getTermTxt() {
        return termTxt;
    }

    public String getTrxnCcy() {
        return trxnCcy;
    }

    public void setCombiProdId(String combiProdId) {
        this.combiProdId = combiProdId;
    }

    public void setDeptStepSize(double deptStepSize) {
        this.deptStepSize = deptStepSize;
    }

    public void setEffectDate(long effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * Takes an ArrayList rather than a List, so the field stays Serializable for writeToParcel.
     */
    public void setExpProcGroup(ArrayList<Integer> expProcGroup) {
        this.expProcGroup = expProcGroup;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrimeRate(double primeRate) {
        this.primeRate = primeRate;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSaleCustAttr(int saleCustAttr) {
        this.saleCustAttr = saleCustAttr;
    }

    public void setSellingPoints(List<SellingPointBean> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setStartingAmount(double startingAmount) {
        this.startingAmount = startingAmount;
    }

    public void setTag(List<DepositProductTag> tag) {
        this.tag = tag;
    }

    public void setTermCode(String termCode) {
        this.termCode = termCode;
    }

    public void setTermTxt(String termTxt) {
        this.termTxt = termTxt;
    }

    public void setTrxnCcy(String trxnCcy) {
        this.trxnCcy = trxnCcy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nineteen fields. A new field must be added here and in the Parcel constructor at
     * the same position, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(productId);
        dest.writeString(prodName);
        dest.writeDouble(rate);
        dest.writeDouble(primeRate);
        dest.writeDouble(startingAmount);
        dest.writeString(trxnCcy);
        dest.writeString(termCode);
        dest.writeString(termTxt);
        // writeTypedList writes a count and then each element through its writeToParcel. A null
        // list is written as a marker that is read back as null.
        dest.writeTypedList(sellingPoints);
        dest.writeLong(effectDate);
        dest.writeLong(expireDate);
        dest.writeString(introduction);
        dest.writeTypedList(tag);
        // Writes the whole list with Java serialization rather than parcelling it element by
        // element.
        dest.writeSerializable(expProcGroup);
        dest.writeString(combiProdId);
        dest.writeInt(saleCustAttr);
        dest.writeInt(tenor);
        dest.writeDouble(deptStepSize);
    }
}
