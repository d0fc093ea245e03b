package f.i.g.c.invite;

import app.invite.viewmodel.InviteViewModel;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import h.b.r.e_2;

import l.g.b.b_2;

public final class InviteLoginConsumer<T> implements e_2 {
    public final InviteFriendsActivity activity;

    public InviteLoginConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // h.b.r.e_2
    public final void accept(Object obj) {
        InviteViewModel inviteViewModel = this.activity.inviteFriendsModel;
        if (inviteViewModel != null) {
            // Reloads the invite home data, then updates the button state. Throws if
            // inviteFriendsModel is not set yet.
            inviteViewModel.loadInviteHome();
            this.activity.updateButtonsEnabled();
            return;
        }
        b_2.j("inviteFriendsModel");
        throw null;
    }
}
