package com.app.common.ui.fragment;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseStatusFragment;

/**
 * Base of a status page that loads a list page by page: the request parameters of the list, and
 * hooks for the first load and for each further page.
 */
public abstract class BaseRefreshFragment extends BaseStatusFragment {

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
}
