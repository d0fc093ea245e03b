/*
 * Rebuilds the invite screen's local data. Strategy icons are loaded through the activity. The
 * reward list group is then cleared and refilled with one inflated row per reward item, each
 * showing the item's title, its detail text and an icon loaded by URL through ImageLoader. Finally
 * checkLoginThen receives a new InviteFriendsActivity$initLiveData$1$1. A null reward list skips
 * the rebuild and leaves the existing rows in place.
 */
package f.i.g.c.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.R;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity$initLiveData$1$1;
import com.evdetec.promotion.invite.bean.InviteLocalBean;
import com.evdetec.promotion.invite.bean.InviteRewardBean;
import com.evdetec.promotion.invite.bean.InviteRewardItemBean;
import com.evdetec.promotion.invite.bean.InviteStrategyBean;
import com.hss01248.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InviteRewardsConsumer<T> implements Observer<T> {
    public final InviteFriendsActivity activity;

    public InviteRewardsConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // The value must not be null, since getStrategyList is called on it directly.
        InviteLocalBean inviteLocalBean = (InviteLocalBean) t;
        InviteFriendsActivity inviteFriendsActivity = this.activity;
        InviteStrategyBean strategyList = inviteLocalBean.getStrategyList();
        // Passes null when there is no strategy bean; how null is handled is left to
        // loadStrategyIcons.
        InviteFriendsActivity.loadStrategyIcons(inviteFriendsActivity, strategyList == null ? null : strategyList.getList());
        InviteFriendsActivity inviteFriendsActivity2 = this.activity;
        InviteRewardBean rewardList = inviteLocalBean.getRewardList();
        List<InviteRewardItemBean> list = rewardList != null ? rewardList.getList() : null;
        if (inviteFriendsActivity2 == null) {
            throw null;
        } else if (list != null) {
            // Inflates one row per reward into the reward list group
            ViewGroup rewardGroup = inviteFriendsActivity2.mRewardListGroup;
            // Clearing first means a repeated update replaces the rows instead of adding to them.
            // If the group is null, clearing is skipped, but a non-empty list then throws inside
            // the loop.
            if (rewardGroup != null) {
                rewardGroup.removeAllViews();
            }
            for (InviteRewardItemBean inviteRewardItemBean : list) {
                // Rows are appended to mRewardListGroup, which was emptied before the loop.
                int layoutId = R.layout.promotion_invite_friends_rewards_item_layout;
                ViewGroup viewGroup = inviteFriendsActivity2.mRewardListGroup;
                if (viewGroup != null) {
                    // The group is given as parent for layout parameters with attachToRoot false,
                    // so the row is attached only by the addView call below.
                    View inflate = LayoutInflater.from(inviteFriendsActivity2).inflate(layoutId, viewGroup, false);
                    // A null item still gets a row, with a null title, null detail and null icon
                    // URL.
                    View findViewById = inflate.findViewById(R.id.promotion_reward_item_title);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById<Te…motion_reward_item_title)");
                    ((TextView) findViewById).setText(inviteRewardItemBean == null ? null : inviteRewardItemBean.getTitle());
                    View findViewById2 = inflate.findViewById(R.id.promotion_reward_item_tips);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById<Te…omotion_reward_item_tips)");
                    ((TextView) findViewById2).setText(inviteRewardItemBean == null ? null : inviteRewardItemBean.getDetail());
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.promotion_reward_item_icon);
                    // ImageLoader is bound to the activity and loads the item's icon URL into this
                    // row's image view.
                    ImageLoader.with(inviteFriendsActivity2).url(inviteRewardItemBean == null ? null : inviteRewardItemBean.getIcon()).into(imageView);
                    ViewGroup viewGroup2 = inviteFriendsActivity2.mRewardListGroup;
                    if (viewGroup2 != null) {
                        // Rows are added in list order, so the first reward item appears at the
                        // top.
                        viewGroup2.addView(inflate);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mRewardListGroup");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRewardListGroup");
                    throw null;
                }
            }
        }
        // Runs whether or not a reward list was present.
        this.activity.checkLoginThen(new InviteFriendsActivity$initLiveData$1$1(this));
    }
}
