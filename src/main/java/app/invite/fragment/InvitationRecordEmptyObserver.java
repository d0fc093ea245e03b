/*
 * Calls the fragment's onFirstLoad on every emission of the empty signal, whatever the Boolean
 * value.
 */
package app.invite.fragment;

import androidx.lifecycle.Observer;

public final class InvitationRecordEmptyObserver<T> implements Observer<Boolean> {
    public final InvitationRecordFragment fragment;

    public InvitationRecordEmptyObserver(InvitationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean it) {
        this.fragment.onFirstLoad();
    }
}
