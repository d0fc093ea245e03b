/*
 * Phone contact row with a name, phone and photo URI; getItemType always returns 101 to the
 * multi-type list adapter.
 */
package com.evdetec.finance.transfer.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 通讯录列表item Bean
 * itemType=101联系人
 * name姓名 phone电话 photoUri头像
 */
@Keep
public class ContactItem implements MultiItemEntity {
    public String name;
    public String phone;
    public String photoUri;

    @Override
    public int getItemType() {
        return 101;
    }
}
