/*
 * Renders the deposit list footer. It inflates a fixed layout, binds no data in convert, and
 * returns view type 5 to match DepositFootItem.
 */
package com.cyvotix.business.card.provider;

import android.view.View;

import androidx.annotation.Keep;

import app.ui.adapter.ItemProvider;

import com.cyvotix.business.R;
import com.cyvotix.business.card.bean.DepositFootItem;

import com.chad.library.adapter.base.BaseViewHolder;

@Keep
public class DepositFootProvider extends ItemProvider<DepositFootItem, BaseViewHolder> {
    @Override
    public int layout() {
        return R.layout.business_deposit_foot_layout;
    }

    /**
     * The footer shows only static layout content, so there is nothing to bind for each position.
     */
    @Override
    public void convert(BaseViewHolder holder, DepositFootItem data, int position) {

    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int viewType() {
        // Must equal DepositFootItem.getItemType(), so the adapter routes footer items to this
        // provider.
        return 5;
    }
}
