package app.arch.mvvm.binding;

import androidx.lifecycle.LifecycleOwner;

import app.mvvm.BaseViewModel;
import app.page.callback.PageCallback;
import app.refresh.recycler.RefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects a view model's LiveData to the page that owns it, for the page's lifecycle: data and
 * errors go to the page's ViewCallback, loading, empty, content and error states to its status
 * view (PageCallback). A page without a ViewCallback that pages a list gets the list's rows and the
 * list helper's error state instead.
 */
public class RecyclerBinder {

    public LifecycleOwner owner;

    /** The page's list helper, if it has one. */
    public RefreshHelper refreshHelper;

    public RecyclerBinder(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * Observes the view model's loading, empty, data and error LiveData.
     */
    public void bind(BaseViewModel viewModel) {
        viewModel.loadingLiveData.observe(owner, loading -> {
            if (!(owner instanceof PageCallback)) {
                return;
            }
            // The end of a load shows the content again.
            if (Boolean.TRUE.equals(loading)) {
                ((PageCallback) owner).onLoad();
            } else {
                ((PageCallback) owner).onFinish();
            }
        });
        viewModel.emptyLiveData.observe(owner, empty -> {
            if (Boolean.TRUE.equals(empty) && owner instanceof PageCallback) {
                ((PageCallback) owner).onEnter();
            }
            // An empty answer ends the list's refresh or load-more as a page without rows, so the list loads again.
            if (Boolean.TRUE.equals(empty) && refreshHelper != null) {
                refreshHelper.onLoadData(new ArrayList<>());
            }
        });
        viewModel.dataLiveData.observe(owner, data -> {
            if (owner instanceof ViewCallback) {
                ((ViewCallback) owner).onDataLoaded(data);
            } else if (refreshHelper != null && data instanceof List) {
                refreshHelper.onLoadData((List) data);
            } else if (owner instanceof PageCallback) {
                ((PageCallback) owner).onFinish();
            }
        });
        viewModel.errorLiveData.observe(owner, message -> {
            if (owner instanceof ViewCallback) {
                ((ViewCallback) owner).onError(message == null ? null : String.valueOf(message));
            } else if (refreshHelper != null) {
                refreshHelper.showStatus();
            } else if (owner instanceof PageCallback) {
                ((PageCallback) owner).onCancel2();
            }
        });
    }
}
