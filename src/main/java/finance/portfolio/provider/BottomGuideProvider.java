/*
 * Draws the footer item (type 6) as "how to transfer" text parsed from HTML. Tapping that text
 * opens the transfer-guidelines web page and records a click event.
 */
package finance.portfolio.provider;

import android.view.View;

import androidx.core.text.HtmlCompat;

import com.evdetec.common.web.WebActivity;
import com.evdetec.finance.R;

import app.analytics.event.ClickEventBuilder;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.url.ApiPaths;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import finance.portfolio.model.BottomGuideItemType;

public class BottomGuideProvider extends ItemProvider {
    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.finance_item_portfolio_bottom;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        ChildClickViewHolder baseViewHolder = new ChildClickViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        ChildClickViewHolder cHolder = (ChildClickViewHolder) helper;
        BottomGuideItemType guideEntity = (BottomGuideItemType) item;
        String text = mContext.getString(R.string.finance_how_transfer);
        CharSequence underLineText = HtmlCompat.fromHtml(text, 63);
        cHolder.setText(R.id.tv_body, underLineText);
        // Registering tv_body is what routes its taps to onItemChildClick below.
        cHolder.addChildClickViewIds(R.id.tv_body);
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object data, int position) {
        BottomGuideItemType guideEntity = (BottomGuideItemType) data;
        if (R.id.tv_body == view.getId()) {
            // The page opens at ApiPaths.transferGuidelinesUrl, with an empty string as the last
            // argument.
            WebActivity.start(mContext, ApiPaths.transferGuidelinesUrl, "");

            new ClickEventBuilder().withPageId("200").withPageName("Account_Page")
                    .withElementId("200012")
                    .withElementName("how_transfer_in_button")
                    .track2();
        }
        // Returns true for every child click on this item, including ids other than tv_body.
        return true;
    }
}
