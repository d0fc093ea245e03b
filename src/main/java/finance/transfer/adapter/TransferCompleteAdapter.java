/*
 * Supplies autocomplete suggestions of earlier transfer receivers for a text field, using
 * Android's Filterable contract. getFilter hands out one CompleteFilter. Its performFiltering asks
 * the injected Searcher for matches on the filter's worker thread, and publishResults stores the
 * list on the UI thread and notifies observers. getView then draws each result with an icon, the
 * receiver name and the account number, highlighting the first occurrence of keyword.
 */
package finance.transfer.adapter;

import app.toast.ToastUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.content.ContextCompat;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.TransferInputItem;

import app.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class TransferCompleteAdapter extends BaseAdapter implements Filterable {
    public final LayoutInflater inflater;
    /**
     * Used only for highlighting in getView; the filter never writes it, so the caller sets it to
     * match what was typed.
     */
    public String keyword;
    /**
     * Replaced wholesale by publishResults; null until the first filtering pass completes, which
     * getCount reports as zero rows.
     */
    public ArrayList<TransferInputItem> results;
    public CompleteFilter filter;
    /**
     * Source of suggestions; while it is null every filtering pass yields an empty list.
     */
    public Searcher searcher;

    public TransferCompleteAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public TransferInputItem getItem(int position) {
        // Positions past the end, or a null list, give null instead of throwing, and getView skips
        // binding for null items.
        return results != null && position < results.size() ? results.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Standard view recycling: a new row inflates the layout and stores its ViewHolder in the
        // tag so later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.finance_item_transfer_complete, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view without a ViewHolder tag leaves holder null, and the view is
            // returned without binding.
            if (convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        if (holder != null) {
            final TransferInputItem item = getItem(position);
            final String keyword = this.keyword;

            if (item != null) {
                Context context = holder.numberText.getContext();
                String number = item.receiverAccount;

                // Case-sensitive match on the account number; only the first occurrence is
                // highlighted.
                if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(number) && number.contains(keyword)) {
                    // Example: number "0812345" and keyword "123" give idx 2, so the highlight
                    // string gets the arguments "08", "123" and "45" and is parsed as HTML.
                    int idx = number.indexOf(keyword);

                    holder.numberText.setText(HtmlCompat.fromHtml(
                            context.getString(R.string.finance_transfer_high_light,
                                    number.substring(0, idx),
                                    number.substring(idx, idx + keyword.length()),
                                    number.substring(idx + keyword.length())),
                            63));
                } else {
                    holder.numberText.setText(number);
                }

                holder.nameText.setText(item.receiverAccountName);

                // Picks the phone icon or the account icon from the item's own isPhoneNumber
                // check.
                if (item.isPhoneNumber()) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.finance_icon_transfer_phone));
                } else {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.getContext(),
                            R.drawable.finance_icon_transfer_account));
                }
            }
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every call returns the same filter instance.
        if (filter == null) {
            filter = new CompleteFilter();
        }

        return filter;
    }

    /**
     * Callback that returns receivers matching the typed text; it is called from the filter's
     * worker thread, so implementations must not touch views.
     */
    public interface Searcher {
        List<TransferInputItem> search(String keyword);
    }

    public static class ViewHolder {
        public final ImageView icon;
        public final TextView numberText;
        public final TextView nameText;

        public ViewHolder(View v) {
            icon = (ImageView) v.findViewById(R.id.iv_icon);
            numberText = (TextView) v.findViewById(R.id.tv_number);
            nameText = (TextView) v.findViewById(R.id.tv_name);
        }
    }

    /**
     * Inner (non-static) class, because publishResults writes the outer adapter's results and
     * notifies its observers.
     */
    public class CompleteFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            AppLog.logWarningTagged("TransferCompleteAdapter", "Thread:" + Thread.currentThread().getName());
            FilterResults filterResults = new FilterResults();

            List<TransferInputItem> results = null;

            // Any failure in the searcher is printed and reported, then treated as no results, so
            // one bad search cannot end the filtering pass.
            try {
                if (searcher != null && charSequence != null) {
                    results = searcher.search(charSequence.toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtils.reportException(e);
                results = null;
            }

            // A null from the searcher, no searcher, or a null constraint all become an empty
            // list, so count and values are never null.
            if (results == null) {
                results = new ArrayList<>();
            }

            filterResults.values = results;
            filterResults.count = results.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            AppLog.logWarningTagged("TransferCompleteAdapter", "Thread:" + Thread.currentThread().getName());
            // The cast holds only while the Searcher returns an ArrayList (or nothing, which
            // becomes an ArrayList above); another List type would fail here.
            results = (ArrayList<TransferInputItem>) filterResults.values;
            // Zero results invalidate the data set, which the attached dropdown takes as having
            // nothing to show; any results trigger a normal refresh.
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
