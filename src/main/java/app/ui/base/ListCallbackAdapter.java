/*
 * Forwards the loader's page callbacks to the list fragment: onPageAdded becomes loadPage with the
 * same index, and onPageReset becomes reloadData, with the index ignored.
 */
package app.ui.base;

import app.refresh.recycler.PageListener;

public class ListCallbackAdapter implements PageListener {
    public final BaseListFragment listFragment;

    public ListCallbackAdapter(BaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onPageAdded(int pageIndex) {
        listFragment.loadPage(pageIndex);
    }

    @Override
    public void onPageReset(int pageIndex) {
        listFragment.reloadData();
    }
}
