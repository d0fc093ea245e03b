/*
 * Shows contact search results with the typed keyword coloured in both the name and the phone
 * number. updateSearchResults stores the lowercased keyword and swaps in the list. convert binds
 * each row and calls highlightKeyword once for each field. Rows show either an initials badge or a
 * photo loaded with Glide, and the invite area is always hidden.
 */
package finance.transfer.adapter;

import core.util.AppContext;
import app.bank.common.net.AppUtils;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.ContactItem;

import app.ui.adapter.ChildClickViewHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ContactSearchAdapter extends BaseQuickAdapter<ContactItem, ChildClickViewHolder> {
    public String keyword = "";
    /**
     * Resolved from AppContext.context when the adapter is constructed, so that context must
     * already be set.
     */
    public final int highlightColor =
            AppContext.context.getResources().getColor(R.color.common_fffeac00);

    public ContactSearchAdapter() {
        super(R.layout.finance_item_phone_chosen_contact, null);
    }

    public void updateSearchResults(String keyword, List<ContactItem> results) {
        // Lowercasing here is required because highlightKeyword compares it against a lowercased
        // copy of the text.
        this.keyword = keyword.toLowerCase();
        setNewData(results);
    }

    @Override
    public void convert(ChildClickViewHolder helper, ContactItem item) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        ContactItem contactItem = (ContactItem) item;

        holder.setText(R.id.image_text, AppUtils.getInitials(contactItem.name));
        // The initials badge appears only when there is a name to take initials from and no photo
        // URI; otherwise the image view is left for the photo.
        holder.setVisibleOrGone(R.id.image_text, !TextUtils.isEmpty(contactItem.name) && TextUtils.isEmpty(contactItem.photoUri));

        holder.setText(R.id.name, highlightKeyword(contactItem.name, keyword));
        holder.setText(R.id.phone, highlightKeyword(contactItem.phone, keyword));

        // This adapter reuses the phone-contact item layout but never offers invitations, so the
        // invite area is always hidden.
        holder.setVisible(R.id.invite_area, false);

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // Glide loads the photo only when a URI exists, using the default avatar both while
        // loading and when loading fails.
        if (!TextUtils.isEmpty(contactItem.photoUri)) {
            Glide.with(imageView)
                    .load(Uri.parse(contactItem.photoUri))
                    .placeholder(R.drawable.finance_icon_default_avator)
                    .error(R.drawable.finance_icon_default_avator)
                    .into(imageView);
        }
    }

    public final SpannableStringBuilder highlightKeyword(String info, String keyword) {
        // With empty text or an empty keyword no span is added; this also prevents an empty
        // keyword from matching the same position forever in the loop below.
        if (TextUtils.isEmpty(info) || TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(info);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(info);
        String lowerInfo = info.toLowerCase();
        int pos = 0;
        // Example: info "Ann Annex" and keyword "ann" match at 0 and 4, giving coloured ranges 0
        // to 3 and 4 to 7.
        while (pos >= 0 && pos < info.length()) {
            pos = lowerInfo.indexOf(keyword, pos);
            if (pos < 0) {
                break;
            }
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(highlightColor);
            builder.setSpan(foregroundColorSpan, pos, pos + keyword.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Skips past the full match, so overlapping occurrences are not coloured twice.
            pos = pos + keyword.length();
        }

        return builder;
    }
}
