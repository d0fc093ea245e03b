/*
 * Gathers nine named configuration entries in three bean types. Field names are snake_case, and
 * getters expose all nine under camel-case names without defaults, so any entry never set comes
 * back null. Only open_account_msg, binding_cif_success and award_amount have setters, and these
 * keep the snake_case names.
 */
package com.cyvotix.business.common.bean;

import androidx.annotation.Keep;

@Keep
public class CommonConfig {

    public ConfigSingleValueBean binding_cif_success;

    /**
     * The only entry typed as BindingCifBean, so it carries title, content, image and reward
     * fields instead of a single value.
     */
    public BindingCifBean binding_cif_return;

    public ConfigSingleValueBean return_prompt;

    /**
     * open_account_msg and award_amount use ContentBean; every other entry except
     * binding_cif_return uses ConfigSingleValueBean.
     */
    public ContentBean open_account_msg;

    public ConfigSingleValueBean user_invite_promotion;

    public ContentBean award_amount;

    public ConfigSingleValueBean binding_cif_marketing;

    public ConfigSingleValueBean promote_register_marketing;

    public ConfigSingleValueBean register_suc_marketing;

    public BindingCifBean getBindingCifReturn() {
        return binding_cif_return;
    }

    public ConfigSingleValueBean getReturnPrompt() {
        return return_prompt;
    }

    public ConfigSingleValueBean getBindingCifSuccess() {
        return binding_cif_success;
    }

    public ContentBean getOpenAccountMsg() {
        return open_account_msg;
    }

    public void setOpen_account_msg(ContentBean open_account_msg) {
        this.open_account_msg = open_account_msg;
    }

    public void setBinding_cif_success(ConfigSingleValueBean binding_cif_success) {
        this.binding_cif_success = binding_cif_success;
    }

    public ConfigSingleValueBean getUserInvitePromotion() {
        return user_invite_promotion;
    }

    public ContentBean getAwardAmount() {
        return award_amount;
    }

    public ConfigSingleValueBean getBindingCifMarketing() {
        return binding_cif_marketing;
    }

    public ConfigSingleValueBean getPromoteRegisterMarketing() {
        return promote_register_marketing;
    }

    public ConfigSingleValueBean getRegisterSucMarketing() {
        return register_suc_marketing;
    }

    public void setAward_amount(ContentBean award_amount) {
        this.award_amount = award_amount;
    }
}
