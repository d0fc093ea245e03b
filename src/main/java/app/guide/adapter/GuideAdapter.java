package app.guide.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.main.R;
import com.evdetec.main.guide.bean.GuideBean;

import app.ui.adapter.ChildClickViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class GuideAdapter extends BaseQuickAdapter<GuideBean, ChildClickViewHolder> {
    public GuideAdapter(List<GuideBean> data) {
        super(0, data);
        // Maps each GuideBean to its item type: 1 for the last page, 0 otherwise.
        MultiTypeDelegate config = new MultiTypeDelegate() {
            @Override
            public int getItemType(Object t) {
                GuideBean bean = (GuideBean)t;
                return bean.isLast ? 1 : 0;
            }
        };
        // Item type 0 uses the normal page layout, type 1 the last page layout
        int[] layouts = {
            R.layout.main_guide_pager_item,
            R.layout.main_guide_pager_end_item
        };
        // This throws ("Don't mess two register mode") when the other register mode is already in
        // use. The index in layouts is the item type, so this order must match the values returned
        // above.
        config.registerItemTypeAutoIncrease(layouts);
        setMultiTypeDelegate(config);
    }

    @Override
    public void convert(ChildClickViewHolder holder, GuideBean t) {
        ChildClickViewHolder helper = (ChildClickViewHolder)holder;
        GuideBean bean = (GuideBean)t;
        helper.setText(R.id.tv_title, bean.title);
        helper.setImageRes(R.id.guide_iv, bean.drawableRes);

        // Only the last page has the button; its label follows login state, and its clicks are
        // reported through child click ids.
        if (!bean.isLast) {
            helper.setText(com.evdetec.home.R.id.tv_msg, bean.msg);
        } else {
            boolean isLogin = AppUtils.getUserInfoService().isLoggedIn();
            if (!isLogin) {
                helper.setTextRes(R.id.btn_enjoy, R.string.main_register);
            } else {
                helper.setTextRes(R.id.btn_enjoy, R.string.main_enjoy_now);
            }
            helper.addChildClickViewIds(R.id.btn_enjoy);
        }
    }
}
