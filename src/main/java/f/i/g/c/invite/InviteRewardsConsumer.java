package f.i.g.c.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.o.q_2;

import com.evdetec.promotion.R;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity$initLiveData$1$1;
import com.evdetec.promotion.invite.bean.InviteLocalBean;
import com.evdetec.promotion.invite.bean.InviteRewardBean;
import com.evdetec.promotion.invite.bean.InviteRewardItemBean;
import com.evdetec.promotion.invite.bean.InviteStrategyBean;
import com.hss01248.image.ImageLoader;

import l.g.b.b_2;

import java.util.List;

/**
 * Handles invite home data in this order: strategy icons, then one reward row per item, then the
 * login-gated follow-up.
 */
public final class InviteRewardsConsumer<T> implements q_2<T> {
    public final InviteFriendsActivity activity;

    public InviteRewardsConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // c.o.q_2
    public final void a(T t) {
        InviteLocalBean inviteLocalBean = (InviteLocalBean) t;
        InviteFriendsActivity inviteFriendsActivity = this.activity;
        InviteStrategyBean strategyList = inviteLocalBean.getStrategyList();
        // Runs even when there is no strategy data, in which case null is passed as the icon list.
        InviteFriendsActivity.loadStrategyIcons(inviteFriendsActivity, strategyList == null ? null : strategyList.getList());
        InviteFriendsActivity inviteFriendsActivity2 = this.activity;
        InviteRewardBean rewardList = inviteLocalBean.getRewardList();
        List<InviteRewardItemBean> list = rewardList != null ? rewardList.getList() : null;
        // A null activity fails here with a NullPointerException, before any row is inflated.
        if (inviteFriendsActivity2 == null) {
            throw null;
        } else if (list != null) {
            // Inflates one row per reward into the reward list group
            for (InviteRewardItemBean inviteRewardItemBean : list) {
                // Rows are appended to whatever mRewardListGroup already holds. Nothing is removed
                // first.
                int layoutId = R.layout.promotion_invite_friends_rewards_item_layout;
                ViewGroup viewGroup = inviteFriendsActivity2.mRewardListGroup;
                if (viewGroup != null) {
                    // Inflated with attachToRoot false, so the group supplies layout params and
                    // the row is added explicitly below.
                    View inflate = LayoutInflater.from(inviteFriendsActivity2).inflate(layoutId, viewGroup, false);
                    View findViewById = inflate.findViewById(R.id.promotion_reward_item_title);
                    b_2.d(findViewById, "itemView.findViewById<Te…motion_reward_item_title)");
                    ((TextView) findViewById).setText(inviteRewardItemBean == null ? null : inviteRewardItemBean.getTitle());
                    View findViewById2 = inflate.findViewById(R.id.promotion_reward_item_tips);
                    b_2.d(findViewById2, "itemView.findViewById<Te…omotion_reward_item_tips)");
                    ((TextView) findViewById2).setText(inviteRewardItemBean == null ? null : inviteRewardItemBean.getDetail());
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.promotion_reward_item_icon);
                    ImageLoader.with(inviteFriendsActivity2).url(inviteRewardItemBean == null ? null : inviteRewardItemBean.getIcon()).into(imageView);
                    ViewGroup viewGroup2 = inviteFriendsActivity2.mRewardListGroup;
                    if (viewGroup2 != null) {
                        viewGroup2.addView(inflate);
                    } else {
                        b_2.j("mRewardListGroup");
                        throw null;
                    }
                } else {
                    b_2.j("mRewardListGroup");
                    throw null;
                }
            }
        }
        // Runs after the rows are built, whether or not the reward list was null.
        this.activity.checkLoginThen(new InviteFriendsActivity$initLiveData$1$1(this));
    }
}
