/*
 * Describes one fixed-term deposit product: names, rates, term, starting amount with display
 * texts, currency, selling points and tags. It is a plain holder with public fields, plus getters
 * and setters that store and return values unchanged. DepositCardItem and RecommendCardItem extend
 * it and add a view type and a list position.
 */
package com.cyvotix.business.deposit.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 定期产品
 */
@Keep
public class DepositProduct {

    public String categoryName;
    public String categoryWord;
    /**
     * primeRate and rate are separate doubles; no relation between them is enforced here.
     */
    public double primeRate;
    public String prodName;
    public String productId;
    public double rate;
    /**
     * recommend and sellCategory are raw ints whose range is never checked.
     */
    public int recommend;
    public int sellCategory;
    /**
     * Either list may be null; the setters keep the caller's list reference instead of copying it.
     */
    public List<String> sellingPoints;
    /**
     * The numeric amount and its display text are set independently, so they can disagree.
     */
    public double startingAmount;
    public String startingAmountTxt;
    public List<DepositProductTag> tag;
    /**
     * term and termTxt are likewise independent; nothing here derives the text from the number.
     */
    public int term;
    public String termTxt;
    public String trxnCcy;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryWord() {
        return categoryWord;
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

    public int getRecommend() {
        return recommend;
    }

    public int getSellCategory() {
        return sellCategory;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this product.
     */
    public List<String> getSellingPoints() {
        return sellingPoints;
    }

    public double getStartingAmount() {
        return startingAmount;
    }

    public String getStartingAmountTxt() {
        return startingAmountTxt;
    }

    public List<DepositProductTag> getTag() {
        return tag;
    }

    public int getTerm() {
        return term;
    }

    public String getTermTxt() {
        return termTxt;
    }

    public String getTrxnCcy() {
        return trxnCcy;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryWord(String categoryWord) {
        this.categoryWord = categoryWord;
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

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSellCategory(int sellCategory) {
        this.sellCategory = sellCategory;
    }

    /**
     * Stores the reference, so later changes the caller makes to that list are seen through this
     * product.
     */
    public void setSellingPoints(List<String> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    public void setStartingAmount(double startingAmount) {
        this.startingAmount = startingAmount;
    }

    public void setStartingAmountTxt(String startingAmountTxt) {
        this.startingAmountTxt = startingAmountTxt;
    }

    /**
     * Stores the given tag list reference without copying, the same way setSellingPoints does.
     */
    public void setTag(List<DepositProductTag> tag) {
        this.tag = tag;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setTermTxt(String termTxt) {
        this.termTxt = termTxt;
    }

    public void setTrxnCcy(String trxnCcy) {
        this.trxnCcy = trxnCcy;
    }
}
