package app.invite.fragment;

import c.o.q_2;

public final class InvitationRecordEmptyObserver<T> implements q_2<Boolean> {
    public final InvitationRecordFragment fragment;

    public InvitationRecordEmptyObserver(InvitationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Boolean it) {
        // The Boolean is not read; any emission calls onFirstLoad.
        this.fragment.onFirstLoad();
    }
}
