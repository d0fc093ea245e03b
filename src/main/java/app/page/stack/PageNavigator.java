/*
 * Navigation contract: push a page with its arguments, or pop the top page.
 */
package app.page.stack;

import android.os.Bundle;

public interface PageNavigator {

    void push(Page page, Bundle bundle);

    void pop();
}
