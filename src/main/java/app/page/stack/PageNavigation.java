/*
 * Holds a stack-based navigator. Pushing a page suspends the current top page before starting the
 * new one. Popping closes the top page and resumes the one beneath it. A pop on an empty stack is
 * ignored.
 */
package app.page.stack;

import android.os.Bundle;

import java.util.Stack;

public class PageNavigation {

    public PageNavigator navigator = new StackNavigator();

    public class StackNavigator implements PageNavigator {

        public Stack<Page> pages = new Stack<>();

        @Override
        public void push(Page page, Bundle bundle) {
            if (pages.empty()) {
                pages.push(page);
                page.start(bundle);
            } else {
                pages.lastElement().suspend();
                pages.push(page);
                page.start(bundle);
            }
        }

        @Override
        public void pop() {
            if (pages.empty()) {
                return;
            }

            final Page last = pages.pop();
            if (last == null) {
                return;
            }

            // The boolean from close() is ignored; the page has already been removed whatever it
            // returns.
            last.close();

            if (pages.empty()) {
                return;
            }

            pages.lastElement().resume();
        }
    }
}
