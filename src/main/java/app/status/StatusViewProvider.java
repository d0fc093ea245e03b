package app.status;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views a status holder switches between: the page content and the loading, empty
 * and error views. A null view means the provider has none for that status.
 */
public interface StatusViewProvider {

    View getContentView(Context context, ViewGroup parent);

    View getLoadingView(Context context, ViewGroup parent);

    View getEmptyView(Context context, ViewGroup parent);

    View getErrorView(Context context, ViewGroup parent);
}
