/*
 * Shows invite query results on InviteFriendsActivity. The invite count and the formatted cash
 * bonus total go into two text views, and a new InviteFriendsActivity$initLiveData$2$1 carrying
 * the result is passed to checkLoginThen. Finally the activity's inviteCode is updated, and
 * InviteBindingConsumer later reads it.
 */
package f.i.g.c.invite;

import app.bank.common.net.AppUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.invite.activity.InviteFriendsActivity;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity$initLiveData$2$1;
import com.evdetec.promotion.invite.bean.InviteQueryBean;

import kotlin.jvm.internal.Intrinsics;

public final class InviteQueryConsumer<T> implements Observer<T> {
    public final InviteFriendsActivity activity;

    public InviteQueryConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        InviteQueryBean inviteQueryBean = (InviteQueryBean) t;
        TextView textView = this.activity.mInviteCountView;
        // Both text views must already be set; mInviteCountView is checked first, and a missing
        // view throws before anything after it runs.
        if (textView != null) {
            // A null result shows the text "null" as the count, because String.valueOf turns a
            // null reference into that string.
            textView.setText(String.valueOf(inviteQueryBean == null ? null : inviteQueryBean.getInviteCnt()));
            TextView textView2 = this.activity.mInviteRewardView;
            if (textView2 != null) {
                // A null result is formatted as 0.0.
                textView2.setText(AppUtils.formatNumber(inviteQueryBean == null ? 0.0d : inviteQueryBean.getCashBonusSum(), true));
                this.activity.checkLoginThen(new InviteFriendsActivity$initLiveData$2$1(this, inviteQueryBean));
                // inviteCode changes only after checkLoginThen is called, so anything that action
                // runs synchronously still sees the previous code; a null result clears it to
                // null.
                this.activity.inviteCode = inviteQueryBean != null ? inviteQueryBean.getInvitationCode() : null;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInviteRewardView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mInviteCountView");
        throw null;
    }
}
