package app.ui;

import android.os.Bundle;
import android.view.View;

import c.b.a.q_2;

/**
 * Pairs a page's layout id with the code that fills its view.
 */
public interface PageRenderer {

    int getLayoutId();
    void render(q_2 activity, View view, Bundle savedInstanceState);
}
