/*
 * Self-typed builder base storing a Context and optional StatusHolder content; setters return B so
 * chains keep subclass methods.
 */
package app.toolbar.builder;

import android.content.Context;

import app.status.StatusHolder;

public class BaseBuilder<B extends BaseBuilder> {

    public StatusHolder content;

    public boolean contentEnabled;

    public Context context;

    public BaseBuilder(Context context) {
        this.context = context;
        contentEnabled = true;
    }

    public B setContent(StatusHolder content) {
        this.content = content;
        // A null content leaves contentEnabled unchanged.
        if (content != null) {
            contentEnabled = true;
        }
        return (B) this;
    }
}
