package com.app.common.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;
import java.util.Map;

import app.ui.PageRenderer;
import app.ui.base.BaseStatusFragment;
import app.ui.dialog.BaseBottomDialog;

/**
 * Base of a status page that loads a list page by page: the request parameters of the list, and
 * hooks for the first load and for each further page. It can also be shown inside a
 * DelegateBottomDialog, as that dialog's PageRenderer.
 */
public abstract class BaseRefreshFragment extends BaseStatusFragment implements PageRenderer {

    /**
     * @return the parameters the list request sends; none by default
     */
    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /** Runs before the first page is loaded. */
    public void onFirstLoad() {
    }

    /** Runs before a further page is loaded. */
    public void onLoadMore() {
    }

    /**
     * The view the dialog inflated from getLayoutId() gives way to a container, and this page is
     * added there as the dialog's child fragment, so it builds its own view, status view and
     * lifecycle.
     */
    @Override
    public void render(AppCompatDialogFragment dialog, View view, Bundle savedInstanceState) {
        View content = ((BaseBottomDialog) dialog).contentView;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        parent.removeViewAt(index);
        parent.addView(container, index, content.getLayoutParams());
        dialog.getChildFragmentManager().beginTransaction().replace(container.getId(), this).commitNow();
    }
}
