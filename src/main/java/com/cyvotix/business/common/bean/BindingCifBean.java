/*
 * Holds display text, an image and reward details for one configurable prompt. Only the reward
 * name and amount have setters; the other fields are read through getters or directly.
 */
package com.cyvotix.business.common.bean;

import androidx.annotation.Keep;

@Keep
public class BindingCifBean {

    public String title;
    public String content;
    public String img;
    public String rewardName;
    public String rewardAmount;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
