/*
 * Binds bank entries for the payment code list: bank name, an icon loaded from a URL, and an
 * optional tag. The adapter starts with no data and casts each item to BankBean.
 */
package finance.payment.adapter;

import android.text.TextUtils;

import com.evdetec.finance.R;
import com.evdetec.finance.payment.bean.BankBean;
import com.hss01248.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankVACodeAdapter extends BaseQuickAdapter{
    public BankVACodeAdapter() {
        super(R.layout.finance_item_neo_now_transfer_in_vacode,null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object dataStat) {
        BankBean item = (BankBean) dataStat;
        holder.setText(R.id.tv_bank_name, item.getBankName());
        // The default bank image is used both while loading and when loading fails, so the icon
        // slot is never left blank.
        ImageLoader.with(mContext)
                .url(item.getBankIcon())
                .loading(R.drawable.finance_icon_bank_image_default)
                .error(R.drawable.finance_icon_bank_image_default)
                .into(holder.getView(R.id.iv_bank_icon));
        // The tag view is hidden when the label is null or empty, and shown with the label text
        // otherwise.
        if (TextUtils.isEmpty(item.getOperationalLabel())) {
            holder.setGone(R.id.tv_bank_tag, false);
        }else {
            holder.setText(R.id.tv_bank_tag,  item.getOperationalLabel());
            holder.setGone(R.id.tv_bank_tag, true);
        }
    }
}
