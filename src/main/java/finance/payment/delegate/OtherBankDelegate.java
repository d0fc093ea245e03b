/*
 * Binds a row of view type 103 for an OtherBankItem. The row has no bound data, and a click on it
 * records a click event and opens the transfer guidelines page in WebActivity.
 */
package finance.payment.delegate;

import app.common.CommonUtils;
import android.view.View;

import com.evdetec.common.web.WebActivity;
import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.url.ApiPaths;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.model.OtherBankItem;

public class OtherBankDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 103;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_other_bank;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public boolean onItemClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        OtherBankItem otherBank = (OtherBankItem) data;
        CommonUtils.trackClick("405", "Payment_Page", "405005", "other_bank_transfer_guideline_button");
        WebActivity.start(mContext, ApiPaths.transferGuidelinesUrl, "");
        return true;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        OtherBankItem data = (OtherBankItem) item;
    }
}
