/*
 * Binds a row of view type 201 showing a VaCodeItem's label and code. Its copy button puts the
 * code on the clipboard, records a click event and shows a copy-success toast.
 */
package finance.payment.delegate;

import app.toast.ToastUtils;
import app.common.CommonUtils;
import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.R;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.payment.model.VaCodeItem;

public class VaCodeDelegate extends ItemProvider {
    @Override
    public int viewType() {
        return 201;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_payment_vacode_code;
    }

    @Override
    public BaseViewHolder createViewHolder(View root) {
        return new ChildClickViewHolder(root);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder holder = (ChildClickViewHolder) helper;
        VaCodeItem data = (VaCodeItem) item;
        holder.setText(R.id.vacode_text, data.label);
        holder.setText(R.id.vacode, data.code);
        // Registers the copy view as a child-click target, so taps on it reach onItemChildClick
        // below.
        holder.addOnClickListener(R.id.copy);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        VaCodeItem vaCode = (VaCodeItem) data;
        // Only the copy view acts; a click on any other child is still reported as handled by
        // returning true.
        if (view.getId() == R.id.copy) {
            CommonUtils.trackClick("406", "VA_code_Page", "406001", "copy_button");
            AppUtils.copyToClipboard(mContext, vaCode.code);
            ToastUtils.show(R.string.common_copy_success);
        }
        return true;
    }
}
