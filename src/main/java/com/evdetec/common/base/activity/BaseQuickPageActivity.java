/*
 * Supplies a refresh layout with a RecyclerView and builds the RecyclerSetup from them, leaving
 * subclasses the adapter and, optionally, the layout manager.
 */
package com.evdetec.common.base.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaria.common.widget.refresh.AppSmartRefreshLayout;
import com.evdetec.common.R;

import app.refresh.recycler.RecyclerConfig;
import app.refresh.recycler.RecyclerSetup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 用作分页的基类
 */
public abstract class BaseQuickPageActivity<T> extends BasePageActivity {

    public AppSmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recycler;
    }

    @Override
    public RecyclerSetup<T> createRecyclerSetup() {
        // The views are looked up here, so this must run after the layout is set; BasePageActivity
        // calls it from initViews.
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);

        // 初始化父类PageHelper的构造参数
        RecyclerConfig configuration = new RecyclerConfig(refreshLayout);
        configuration.recyclerView = recyclerView;
        configuration.layoutManager = createLayoutManager();
        return configuration.setAdapter(createAdapter());
    }

    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        // Default is a vertical list that is not reversed.
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

}
