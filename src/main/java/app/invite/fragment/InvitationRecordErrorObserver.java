/*
 * Handles each error message by asking the fragment's page-load helper to show its status view.
 * The message text itself is not read.
 */
package app.invite.fragment;

import androidx.lifecycle.Observer;

import com.evdetec.promotion.invite.bean.InvitationRecordItemBean;

import app.refresh.recycler.LoadMoreHelper;

public final class InvitationRecordErrorObserver<T> implements Observer<String> {
    public final InvitationRecordFragment fragment;

    public InvitationRecordErrorObserver(InvitationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        LoadMoreHelper<InvitationRecordItemBean> pageLoadHelper = this.fragment.mPageLoadHelper;
        // A helper the fragment has not yet assigned makes this throw an uninitialized-property
        // exception instead of showing a status.
        if (pageLoadHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPageLoadHelper");
            throw null;
        }

        pageLoadHelper.showStatus();
    }
}
