/*
 * Renders the About row (view type 103) on the home list and handles taps on it. convert() fills
 * the title and text, registers the detail link, image and text as child-click views, and loads
 * the image only when its URL is non-empty. A tap on any of those child views reaches
 * onItemChildClick(), which tracks the click and opens the detail link in WebActivity. The
 * branch-list label and the network list URL are passed as its right-side entry.
 */
package app.home.item;

import android.text.TextUtils;
import android.view.View;

import com.evdetec.common.web.WebActivity;
import com.evdetec.home.R;
import com.evdetec.home.main.bean.AboutItem;
import com.hss01248.image.ImageLoader;

import app.analytics.event.ClickEventBuilder;
import app.init.tracking.AppUtils;
import app.ui.adapter.ChildClickViewHolder;
import app.ui.adapter.ItemProvider;
import app.url.ApiPaths;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutItemDelegate extends ItemProvider {

    @Override
    public int layout() {
        return R.layout.home_item_about;
    }

    @Override
    public int viewType() {
        return 103;
    }

    @Override
    public void convert(BaseViewHolder base, Object o, int position) {
        // This cast holds because createViewHolder() returns a ChildClickViewHolder for this
        // provider.
        ChildClickViewHolder holder = (ChildClickViewHolder)base;
        AboutItem data = (AboutItem)o;

        holder.setText(R.id.tv_title, data.title);
        holder.setText(R.id.txt_about, data.content);

        holder.addChildClickViewIds(R.id.tv_detail);
        holder.addChildClickViewIds(R.id.iv_about);
        holder.addChildClickViewIds(R.id.txt_about);
        // With a null or empty img no load starts, so the ImageView keeps its previous content.
        if(!TextUtils.isEmpty(data.img)) {
            ImageLoader.with(mContext).url(data.img).scale(1).into(holder.getView(R.id.iv_about));
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new ChildClickViewHolder(v);
    }

    /**
     * Every registered child id takes the same path; the clicked view is not inspected.
     */
    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, Object o, int position) {
        AboutItem data = (AboutItem)o;

        // A null item skips tracking and navigation but still returns true, so the click counts as
        // handled.
        if(null != data) {
            new ClickEventBuilder()
                    .withPageId("100")
                    .withPageName("Home_Page")
                    .withElementId("100501")
                    .withElementName("More \u6309\u94ae_About us")
                    .track2();
            WebActivity.startWithRight(mContext, data.detailLink, AppUtils.getString2(R.string.home_branch_list), ApiPaths.networkListUrl);
        }
        return true;
    }
}
