/*
 * Shows bank search results and colours every occurrence of the current keyword in each bank name.
 * updateSearchResults stores a lowercased keyword and swaps in the result list. convert then finds
 * matches against the lowercased name and places colour spans at the same offsets on the
 * original-case text.
 */
package finance.transfer.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.BankInfo;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BankSearchAdapter extends BaseQuickAdapter<BankInfo, ChildClickViewHolder> {

    /**
     * Must be lowercase and non-null, because it is compared against the lowercased bank name;
     * updateSearchResults lowercases it, but a direct write to the field does not.
     */
    public String keyword = "";
    public int highlightColor;

    public BankSearchAdapter(Context context) {
        super(R.layout.finance_item_bank_search, null);
        highlightColor = context.getResources().getColor(R.color.common_fffeac00);
    }

    @Override
    public BankInfo getItem(int position) {
        return (BankInfo) super.getItem(position);
    }

    @Override
    public void convert(ChildClickViewHolder helper, BankInfo item) {
        ChildClickViewHolder holder = (ChildClickViewHolder)helper;
        BankInfo bankInfo = (BankInfo)item;
        TextView textView = (TextView) holder.getView(R.id.tv_bank);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(bankInfo.bankName);
        int pos = 0;
        // Matching runs on a lowercased copy while spans go on the original text, which makes the
        // search case-insensitive and keeps the displayed capitalisation.
        String tempText = bankInfo.bankName.toLowerCase();

        // an empty keyword would match at the same position forever
        while (!keyword.isEmpty() && pos >= 0 && pos < bankInfo.bankName.length()) {
            // Example: name "Bank Abank" and keyword "bank" give matches at 0 and 6, so spans
            // cover offsets 0 to 4 and 6 to 10.
            pos = tempText.indexOf(keyword, pos);
            if (pos < 0) {
                break;
            }
            ForegroundColorSpan span = new ForegroundColorSpan(highlightColor);
            spannableString.setSpan(span, pos, pos + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Moving past the whole match means overlapping occurrences are not highlighted twice.
            pos = pos + keyword.length();
        }
        textView.setText(spannableString);
    }

    public void updateSearchResults(String keyword, List<BankInfo> results) {
        this.keyword = keyword.toLowerCase();
        setNewData(results);
    }

}
