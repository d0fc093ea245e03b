/*
 * Shows FAQBean entries in a RecyclerView through BaseQuickAdapter. Each row inflates
 * finance_faq_item_view, and convert copies the question, the answer and the expanded flag into
 * the FAQItemView in that layout. Convert also registers that view for child clicks, so taps reach
 * the adapter's item-child click listener.
 */
package app.finance.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetec.finance.R;
import com.evdetec.finance.opendeposit.bean.FAQBean;
import com.evdetec.finance.opendeposit.widget.FAQItemView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds FAQBean rows into FAQItemView cells.
 */
public class FaqAdapter extends BaseQuickAdapter {

    public FaqAdapter(List<FAQBean> commonQuestion) {
        super(R.layout.finance_faq_item_view, commonQuestion);

    }

    @Override
    public void convert(BaseViewHolder helper, Object d) {
        // The raw adapter type hands items over as Object, so every item in the list must be a
        // FAQBean or this cast throws.
        FAQBean model = (FAQBean) d;
        FAQItemView itemView = (FAQItemView) helper.getView(R.id.finance_faq_item_id);
        itemView.setTitle(model.getFaqQuesName());
        itemView.setContent(model.getFaqAnswer());
        itemView.setExtend(model.isExtend());
        helper.addOnClickListener(R.id.finance_faq_item_id);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Holders reaching this adapter must be BaseViewHolder instances, or this cast throws.
        super.onBindViewHolder((BaseViewHolder) holder, position, payloads);

    }
}
