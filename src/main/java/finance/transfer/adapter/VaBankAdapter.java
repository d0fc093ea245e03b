/*
 * Lists banks with a name, a remotely loaded icon, an optional label tag and a divider that is
 * omitted on the last row. Every row registers its root view for child clicks, so selection is
 * handled by the adapter's child-click listener rather than item clicks.
 */
package finance.transfer.adapter;

import android.text.TextUtils;

import com.evdetec.finance.R;
import com.evdetec.finance.transfer.bean.VaBankInfo;
import com.hss01248.image.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class VaBankAdapter extends BaseQuickAdapter {

    public VaBankAdapter() {
        super(R.layout.finance_item_neo_now_transfer_in_vacode, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is not parameterised, so each item is cast here and must be a VaBankInfo.
        VaBankInfo info = (VaBankInfo) item;

        helper.setText(R.id.tv_bank_name, info.bankName);
        // ImageLoader shows the default bank image while the icon URL loads and if it fails.
        ImageLoader.with(mContext).url(info.bankIcon)
                .loading(R.drawable.finance_icon_bank_image_default)
                .error(R.drawable.finance_icon_bank_image_default)
                .into(helper.getView(R.id.iv_bank_icon));

        // The divider is hidden only on the row bound at the last position.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }

        // The tag shows only when the label is non-empty; otherwise it is hidden so a recycled row
        // never shows a previous bank's label.
        if (TextUtils.isEmpty(info.operationalLabel)) {
            helper.setVisible(R.id.tv_bank_tag, false);
        } else {
            helper.setText(R.id.tv_bank_tag, info.operationalLabel);
            helper.setVisible(R.id.tv_bank_tag, true);
        }

        // Routes taps on the whole row to the child-click listener.
        helper.addOnClickListener(R.id.root);
    }
}
