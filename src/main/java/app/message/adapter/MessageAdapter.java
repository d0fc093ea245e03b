/*
 * Binds the message list: type 1 maps to the message item layout and type 2 to the date header
 * layout, and convert fills a view holder from a MessageInfo or a MessageTimer.
 */
package app.message.adapter;

import app.bank.common.net.AppUtils;
import com.evdetec.home.R;
import com.evdetec.home.message.bean.MessageInfo;
import com.evdetec.home.message.bean.MessageTimer;

import app.ui.adapter.ChildClickViewHolder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageAdapter extends f.j.a.a.a.a<MultiItemEntity, ChildClickViewHolder> {

    public MessageAdapter() {
        super(null);
        addItemType(1, R.layout.home_item_message);
        addItemType(2, R.layout.home_item_message_header);
    }

    @Override
    public void convert(ChildClickViewHolder holder, MultiItemEntity bean) {
        ChildClickViewHolder viewHolder = (ChildClickViewHolder) holder;
        int position = viewHolder.getLayoutPosition();

        MultiItemEntity item = (MultiItemEntity) bean;
        // Both the view type at the holder's layout position and the item's class must match; a
        // MessageInfo under another type falls through the timer check and is left unbound.
        if (getItemViewType(position) == 1 && item instanceof MessageInfo) {
            MessageInfo info = (MessageInfo) item;
            viewHolder.setText(R.id.tv_title, info.title);
            viewHolder.setText(R.id.tv_body, info.msg);
            viewHolder.setGone(R.id.red_view, false);
        } else if (item instanceof MessageTimer) {
            MessageTimer timerMark = (MessageTimer) item;
            viewHolder.setText(R.id.txt_time,
                    AppUtils.formatDateByStyle(timerMark.time, R.string.common_date_format));
        }
    }
}
