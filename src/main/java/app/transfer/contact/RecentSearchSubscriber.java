/*
 * Receives recent-contact search results for one keyword and publishes them only if that keyword
 * is still the view model's currentKeyword, so results from a superseded search are dropped.
 */
package app.transfer.contact;

import com.evdetec.finance.transfer.bean.ContactItem;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class RecentSearchSubscriber extends DisposableObserver {
    public final RecentContactViewModel viewModel;
    public final String keyword;

    public RecentSearchSubscriber(RecentContactViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public void onNext(Object result) {
        List<ContactItem> items = (List<ContactItem>) result;
        // onNext stores the latest list and onComplete publishes it; currentKeyword must be
        // non-null for either check.
        if (viewModel.currentKeyword.equals(keyword)) {
            viewModel.searchResults = items;
        }
    }

    /**
     * Empty body, so a failed search leaves resultsLiveData at its previous value.
     */
    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
        if (viewModel.currentKeyword.equals(keyword)) {
            viewModel.resultsLiveData.setValue(viewModel.searchResults);
        }
    }
}
