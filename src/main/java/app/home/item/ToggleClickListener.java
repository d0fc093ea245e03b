/*
 * Toggles whether the home header shows the balance. Each throttled tap flips the owner's
 * showAmount, saves it under the given MMKV key, and redraws the balance from the model's value in
 * the bound holder.
 */
package app.home.item;

import android.view.View;

import app.storage.MmkvStore;
import app.ui.click.ThrottledClickListener;
import app.home.bean.NoticeItem;
import app.ui.adapter.ChildClickViewHolder;

public class ToggleClickListener extends ThrottledClickListener {

    public final GuideHeaderItem owner;
    public final String key;
    public final NoticeItem model;
    public final ChildClickViewHolder view;

    public ToggleClickListener(
            GuideHeaderItem owner,
            String key,
            NoticeItem model,
            ChildClickViewHolder view
    ) {
        this.owner = owner;
        this.key = key;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onThrottledClick(View view) {
        owner.showAmount = !owner.showAmount;
        MmkvStore.putBool(key, owner.showAmount);
        // Uses the holder captured at construction, not the clicked view passed in.
        owner.bindBalance(owner.showAmount, model.value, this.view);
    }
}
