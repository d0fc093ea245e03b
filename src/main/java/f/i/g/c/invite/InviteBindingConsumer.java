/*
 * An RxJava consumer for the invite friends screen. When the activity has an invite code, it makes
 * the code view and the copy button visible and shows the code in the mTvCodeNum text view. The
 * emitted item is ignored.
 */
package f.i.g.c.invite;

import android.widget.TextView;

import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class InviteBindingConsumer<T> implements Consumer {
    public final InviteFriendsActivity activity;

    public InviteBindingConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Without a code nothing changes, and the views keep their current visibility;
        // InviteQueryConsumer sets inviteCode.
        if (this.activity.inviteCode != null) {
            // 0 is View.VISIBLE.
            this.activity.getInviteCodeView().setVisibility(0);
            this.activity.getCopyButton().setVisibility(0);
            TextView textView = (TextView) this.activity.mTvCodeNum$delegate.getValue();
            Intrinsics.checkExpressionValueIsNotNull(textView, "mTvCodeNum");
            textView.setText(this.activity.inviteCode);
        }
    }
}
