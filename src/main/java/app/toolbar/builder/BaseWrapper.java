/*
 * Copies a builder's context and content, dropping content when it was disabled.
 */
package app.toolbar.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.status.StatusHolder;

public class BaseWrapper {

    public StatusHolder content;

    public Context context;

    public BaseWrapper(BaseBuilder builder) {
        context = builder.context;
        if (!builder.contentEnabled) {
            content = null;
        } else {
            content = builder.content;
        }
    }

    public View apply(View view) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null content view is returned in place of the argument, and a null one falls back
        // to the argument; either result gets MATCH_PARENT width and height.
        if (content != null) {
            View contentView = content.getView();
            if (contentView != null) {
                contentView.setLayoutParams(params);
                return contentView;
            }
        }
        view.setLayoutParams(params);
        return view;
    }
}
