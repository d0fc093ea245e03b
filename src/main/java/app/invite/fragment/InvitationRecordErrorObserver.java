package app.invite.fragment;

import c.o.q_2;

import com.evdetec.promotion.invite.bean.InvitationRecordItemBean;

import app.refresh.recycler.LoadMoreHelper;

/**
 * Ignores the error code and only shows the helper's status view.
 */
public final class InvitationRecordErrorObserver<T> implements q_2<String> {
    public final InvitationRecordFragment fragment;

    public InvitationRecordErrorObserver(InvitationRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String it) {
        LoadMoreHelper<InvitationRecordItemBean> pageLoadHelper = this.fragment.pageLoadHelper;
        // A NullPointerException is thrown if the helper is not yet assigned.
        if (pageLoadHelper == null) {
            l.g.b.b_2.j("mPageLoadHelper");
            throw null;
        }

        pageLoadHelper.showStatus();
    }
}
