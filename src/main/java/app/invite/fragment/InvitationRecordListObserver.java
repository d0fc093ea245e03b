/*
 * Passes each loaded page of invitation records to the fragment's refresh helper, inverting
 * hasMore into the flag that marks the last page.
 */
package app.invite.fragment;

import androidx.lifecycle.Observer;

import com.evdetec.common.bean.ListResult;
import com.evdetec.promotion.invite.bean.InvitationRecordItemBean;

import app.refresh.recycler.RefreshHelper;

public final class InvitationRecordListObserver<T> implements Observer<ListResult<InvitationRecordItemBean>> {
    public final InvitationRecordFragment fragment;

    public InvitationRecordListObserver(InvitationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ListResult<InvitationRecordItemBean> it) {
        RefreshHelper pageLoadHelper = this.fragment.mPageLoadHelper;
        if (pageLoadHelper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPageLoadHelper");
            throw null;
        }

        // hasMore false is sent as true, so the helper treats that page as the end. The result is
        // dereferenced without a check, so a null value throws NullPointerException.
        pageLoadHelper.handleData(it.list, !it.hasMore);
    }
}
