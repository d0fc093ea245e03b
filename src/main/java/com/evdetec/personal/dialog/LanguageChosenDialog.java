/*
 * Dialog that lists the available languages, marks the one the app currently uses, and on a tap
 * records the choice, notifies an optional listener and closes. onViewCreated fills two parallel
 * lists, one of codes and one of display names, where the same index refers to the same language.
 * Only the names go to the adapter, so a row position maps back to its code through languageCodes.
 * The adapter's selectedPosition holds the selection that both pre-selection and clicks update.
 */
package com.evdetec.personal.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdetec.personal.R;

import app.locale.LocaleManager;
import core.app.common.ui.decoration.SpacingItemDecoration;
import app.ui.dialog.BaseBottomDialog;
import personal.language.ui.LanguageAdapter;
import app.module.personal.service.language.LanguageServiceProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LanguageChosenDialog extends BaseBottomDialog {
    @BindView(R.id.recycler_view)
    public RecyclerView         mRecyclerView;
    /**
     * Kept index-aligned with languageNames. Adding a language means appending to both lists at
     * the same position.
     */
    public List<String>               languageCodes;
    public List<String>               languageNames;
    public LanguageAdapter                     adapter;
    public OnLanguageChosenListener            listener;

    @Override
    public int getContentLayoutId() {
        return R.layout.personal_dialog_language_chosen;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.personal_select_language));
        languageCodes = new ArrayList<>();
        languageCodes.add("en");
        languageCodes.add("in");
        languageNames = new ArrayList<>();
        languageNames.add(activity.getString(R.string.common_english));
        languageNames.add(activity.getString(R.string.common_bahasa));
        adapter = new LanguageAdapter();
        mRecyclerView.setAdapter(adapter);
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(activity);
        builder.setSpacing(getResources().getDimensionPixelSize(R.dimen.common_normal_margin), 0);
        builder.includeEdge = true;
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(builder));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setNewData(languageNames);
        // Pre-selection by code. With app language "in", i=0 ("en") fails and i=1 matches, so row
        // 1 is selected and redrawn, along with any previously selected row. If no code matches,
        // the adapter's selection is left as it was.
        String appLanguageCode = LocaleManager.getInstance().getLanguage();
        for (int i = 0; i < languageCodes.size(); i++) {
            if(languageCodes.get(i).equals(appLanguageCode)) {
                int previous = adapter.selectedPosition;
                adapter.selectedPosition = i;
                if (previous >= 0) {
                    adapter.notifyItemChanged(previous);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped so the dialog no longer references the caller's callback after destruction.
        listener = null;
    }

    /**
     * Moves the highlight to the tapped row and hands that row's code to the language service; the
     * service's boolean result is not used. The listener then gets the row's display name, not its
     * code, before the dialog dismisses.
     */
    public void onItemClick(BaseQuickAdapter host, View it, int position) {
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        LanguageServiceProvider.getLanguageService().isLanguageSet(activity, languageCodes.get(position));
        if (listener != null) {
            listener.onLanguageChosen((String) adapter.getItem(position));
        }
        dismiss();
    }

    public interface OnLanguageChosenListener {
        void onLanguageChosen(String str);
    }
}
