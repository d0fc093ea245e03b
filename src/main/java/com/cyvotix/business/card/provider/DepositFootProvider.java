package com.cyvotix.business.card.provider;

import android.view.View;

import androidx.annotation.Keep;

import app.ui.adapter.ItemProvider;

import com.cyvotix.business.R;
import com.cyvotix.business.card.bean.DepositFootItem;

import ui.expandable.adapter.ViewHolder;

@Keep
public class DepositFootProvider extends ItemProvider<DepositFootItem, ViewHolder> {
    @Override
    public int layout() {
        return R.layout.business_deposit_foot_layout;
    }

    /**
     * Left empty because the footer layout has nothing to bind per item.
     */
    @Override
    public void convert(ViewHolder holder, DepositFootItem data, int position) {

    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Must equal DepositFootItem.getItemType(), which is 5, so this provider renders that item.
     */
    @Override
    public int viewType() {
        return 5;
    }
}
