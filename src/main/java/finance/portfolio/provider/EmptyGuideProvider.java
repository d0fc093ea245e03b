/*
 * Draws the empty-state guide (type 4). Its one registered view is a button that starts account
 * opening through the open-account service. It passes "200", the same value used as the page id in
 * this screen's click events.
 */
package finance.portfolio.provider;

import app.bank.common.net.AppUtils;
import android.view.View;

import com.evdetec.finance.R;
import com.evdetec.finance.portfolio.entity.EmptyGuideEntity;

import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EmptyGuideProvider extends ItemProvider {
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.finance_portfolio_item_empty_guide;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        ChildClickViewHolder baseViewHolder = new ChildClickViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder cHolder = (ChildClickViewHolder) helper;
        EmptyGuideEntity guideEntity = (EmptyGuideEntity) item;
        // Binding writes no content; it only makes btn clickable so its taps reach
        // onItemChildClick.
        cHolder.addChildClickViewIds(R.id.btn);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        EmptyGuideEntity guideEntity = (EmptyGuideEntity) data;
        if (view.getId() == R.id.btn) {
            // Ids other than btn fall through without an action.
            AppUtils.getOpenAccountService().openAccountByType(mContext, "200");
        }
        // Unlike the other providers, this one returns the base ItemProvider's result instead of
        // its own boolean.
        return super.onItemChildClick(adapter, view, data, position);
    }
}
