/*
 * Holds one question and its answer as strings, plus an isExtend flag, all exposed through getters
 * and setters. @Keep keeps the class from being removed or renamed by shrinking.
 */
package com.evdetec.finance.opendeposit.bean;

import androidx.annotation.Keep;

@Keep
public class FAQBean {

    public String faqId;
    public String faqQuesName;
    public String faqAnswer;

    /**
     * Starts as false. The boolean accessors are named isExtend() and setExtend() after this
     * field.
     */
    public boolean isExtend;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getFaqQuesName() {
        return faqQuesName;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public void setFaqQuesName(String faqQuesName) {
        this.faqQuesName = faqQuesName;
    }
}
