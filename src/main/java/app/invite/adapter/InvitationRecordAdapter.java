/*
 * Binds invitation record items into list rows, filling in the invitee phone, the reward and the
 * formatted reward time, and shading each row by its position. Both onBindViewHolder overrides
 * store the position in a public field before handing off to the base adapter, which then calls
 * convert. convert reads that field, so it holds the right row index only during that call.
 */
package app.invite.adapter;

import app.bank.common.net.AppUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log.AppLog;

import com.evdetec.promotion.R;
import com.evdetec.promotion.invite.bean.InvitationRecordItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public final class InvitationRecordAdapter extends BaseQuickAdapter {
    public int position;

    public InvitationRecordAdapter(List<InvitationRecordItemBean> data) {
        super(R.layout.promotion_invitation_record_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // A null item leaves bean null. The two text views then get null, and the time is
        // formatted from 0.
        InvitationRecordItemBean bean = (InvitationRecordItemBean)item;
        helper.setText(R.id.promotion_friends_phone, bean != null ? bean.getInviteePhone() : null);
        helper.setText(R.id.promotion_my_reward, bean != null ? bean.getReward() : null);
        // The reward time is cast to long before it is formatted with the record's date string
        // resource.
        helper.setText(R.id.promotion_rewardtime, AppUtils.formatDateByStyle(bean != null ? (long)bean.getRewardTime() : 0L, R.string.promotion_invitation_record_format));
        AppLog.logWarning("mPosition:" + position);
        // Even positions set a white background here; odd rows clear any background left from reuse.
        if (position % 2 == 0) {
            View view = helper.itemView;
            if (view != null) {
                view.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
            }
        } else if (helper.itemView != null) {
            helper.itemView.setBackground(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        // This must be set before super is called, because super calls convert, which reads
        // position.
        this.position = position;
        super.onBindViewHolder((BaseViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        this.position = position;
        super.onBindViewHolder((BaseViewHolder)holder, position);
    }
}
