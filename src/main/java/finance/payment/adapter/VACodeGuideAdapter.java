/*
 * Binds the payment code guide as an accordion list of title/content pairs where at most one entry
 * is expanded. selectedPosition holds the expanded row. Each bind gives the arrow a click listener
 * that captures the row's position and toggles that field, and the toggle then refreshes every
 * row.
 */
package finance.payment.adapter;

import android.util.Pair;
import android.widget.ImageView;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VACodeGuideAdapter extends BaseQuickAdapter<Pair<String, String>, ChildClickViewHolder> {

    /**
     * Starts at 0, so the first entry is open when the list appears; -1 means every entry is
     * collapsed.
     */
    public int selectedPosition = 0;

    public VACodeGuideAdapter() {
        super(R.layout.finance_item_payment_vacode_guide_individual, null);
    }

    @Override
    public void convert(ChildClickViewHolder holder, Pair<String, String> dataStat) {
        ChildClickViewHolder helper = (ChildClickViewHolder) holder;
        Pair<String, String> pair = (Pair<String, String>) dataStat;
        // The position is read from the holder, not the data, so it is compared in adapter
        // positions with selectedPosition.
        int adapterPosition = helper.getAdapterPosition();
        helper.setText(R.id.title, pair.first);
        helper.setText(R.id.content, pair.second);
        boolean selected = adapterPosition == selectedPosition;
        // Content is visible only for the selected row; the arrow's selected state follows it so
        // its drawable can reflect open or closed.
        helper.setGone(R.id.content, selected);
        ImageView arrowView = (ImageView) helper.getView(R.id.arrow);
        arrowView.setSelected(selected);
        arrowView.setOnClickListener(new VACodeGuideClickListener(this, adapterPosition));
    }
}
