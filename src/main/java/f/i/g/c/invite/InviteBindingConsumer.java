package f.i.g.c.invite;

import android.widget.TextView;

import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import h.b.r.e_2;

import l.g.b.b_2;

public final class InviteBindingConsumer<T> implements e_2 {
    public final InviteFriendsActivity activity;

    public InviteBindingConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // h.b.r.e_2
    public final void accept(Object obj) {
        // Only shows the views, never hides them. A null code leaves their visibility as it was.
        if (this.activity.inviteCode != null) {
            // 0 is View.VISIBLE.
            this.activity.getInviteCodeView().setVisibility(0);
            this.activity.getCopyButton().setVisibility(0);
            TextView textView = (TextView) this.activity.mTvCodeNum$delegate.getValue();
            b_2.d(textView, "mTvCodeNum");
            textView.setText(this.activity.inviteCode);
        }
    }
}
