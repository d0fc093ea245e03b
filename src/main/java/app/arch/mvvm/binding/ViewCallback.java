package app.arch.mvvm.binding;

/**
 * A page that shows what its view model loads: the data, or the error message when the load
 * failed. RecyclerBinder delivers both.
 */
public interface ViewCallback<T> {

    void onDataLoaded(T data);

    void onError(String message);
}
