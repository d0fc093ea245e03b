/*
 * Filters the bank list received in the "list" extra as the user types, matching bank names
 * case-insensitively by substring. It shows either the matches or an empty-state label. start
 * opens the page with startActivityForResult, and a tapped result is returned as the "bank" extra
 * with RESULT_OK. Cancel finishes the page without a result.
 */
package com.evdetec.finance.transfer.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.common.base.activity.BaseAppActivity;
import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankInfo;

import app.ui.toolbar.ToolbarConfig;
import app.ui.toolbar.ToolbarStyle;
import app.ui.toolbar.ToolbarStyler;
import app.ui2.SimpleTextWatcher;
import core.app.common.ui.decoration.SpacingItemDecoration;

import finance.transfer.adapter.BankSearchAdapter;

import java.util.ArrayList;

/**
 * 银行名称搜索页
 */
public class BankChosenSearchActivity extends BaseAppActivity {

    @BindView(R.id.tv_search)
     public TextView mTvSearch;
      @BindView(R.id.et_search)
     public EditText mEtSearch;
      @BindView(R.id.tv_cancel)
     public TextView mTvCancel;
      @BindView(R.id.recycler_view)
     public RecyclerView mRecyclerView;
     @BindView(R.id.tv_empty)
     public TextView mTvEmpty;

    public BankSearchAdapter searchAdapter;
    /**
     * Reused on every filter pass. It is cleared first and then refilled from allBanks.
     */
    public ArrayList<BankInfo> filteredBanks = new ArrayList<>();
    public ArrayList<BankInfo> allBanks = new ArrayList<>();

    /**
     * The list goes in as a Serializable extra, so BankInfo must be serializable. The caller
     * receives the pick in onActivityResult under requestCode.
     */
    public static void start(Activity activity, ArrayList<BankInfo> bankArrayList, int requestCode) {
        Intent intent = new Intent(activity, BankChosenSearchActivity.class);
        intent.putExtra("list", bankArrayList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBindPresenter(ToolbarStyle style) {
        ToolbarStyler toolbarStyler = (ToolbarStyler) style;
        // Hides the status toolbar. This page uses its own search bar in its place.
        toolbarStyler.statusToolbar.setVisibility(View.GONE);
    }

    @Override
    public void configureOptions(ToolbarConfig options) {
        options.titleMode = 1;
        options.layoutMode = 1;
    }

    @Override
    public void initViews(View extras) {

        // The "list" extra must be present. If it is missing, allBanks becomes null and the first
        // non-empty keyword throws in filterBanks.
        allBanks = (ArrayList<BankInfo>) getIntent().getSerializableExtra("list");
        // Swaps the static search label for the editable field and shows the cancel button.
        mTvSearch.setVisibility(View.GONE);
        mEtSearch.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.VISIBLE);

        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters again from the full list, so deleting characters widens the
                // results again.
                filterBanks(s.toString());
            }
        });
        searchAdapter = new BankSearchAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        mRecyclerView.setAdapter(searchAdapter);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(this);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        // Unlike the list page, every row gets a divider because every row here is a bank.
        builder.dividerProvider = (position, parent) -> ContextCompat.getDrawable(BankChosenSearchActivity.this, R.drawable.common_divider);
        builder.drawLast = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));

        searchAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            BankInfo item = searchAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("bank", item);
            setResult(RESULT_OK, intent);
            finish();
        });
        // Posting defers the focus request until the view has been laid out.
        mEtSearch.post(() -> mEtSearch.requestFocus());
    }

    private void filterBanks(String keyword) {
        filteredBanks.clear();
        // An empty keyword shows the list with no results.
        if (TextUtils.isEmpty(keyword)) {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            searchAdapter.updateSearchResults(keyword, filteredBanks);
        } else {
            for (BankInfo bank : allBanks) {
                // Both sides are lowercased, so "ba" matches both "Bank One" and "ABA BANK".
                // bankName must not be null here.
                if (bank.bankName.toLowerCase().contains(keyword.toLowerCase())) {
                    filteredBanks.add(bank);
                }
            }
            // With no match, only the empty label shows. The adapter is not updated, so it keeps
            // the previous results hidden behind the label.
            if (filteredBanks.isEmpty()) {
                mTvEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                searchAdapter.updateSearchResults(keyword, filteredBanks);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.finance_activity_bank_chosen_search;
    }
}
