/*
 * An RxJava consumer that, for any emitted item, asks the activity's InviteViewModel to load the
 * invite home data and then updates which buttons are enabled.
 */
package f.i.g.c.invite;

import app.invite.viewmodel.InviteViewModel;
import com.evdetec.promotion.invite.activity.InviteFriendsActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class InviteLoginConsumer<T> implements Consumer {
    public final InviteFriendsActivity activity;

    public InviteLoginConsumer(InviteFriendsActivity inviteFriendsActivity) {
        this.activity = inviteFriendsActivity;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // inviteFriendsModel must be set before an item arrives; otherwise an
        // uninitialized-property exception is thrown and neither step runs.
        InviteViewModel inviteViewModel = this.activity.inviteFriendsModel;
        if (inviteViewModel != null) {
            inviteViewModel.loadInviteHome();
            this.activity.updateButtonsEnabled();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inviteFriendsModel");
        throw null;
    }
}
