/*
 * Keeps a stack of binding-flow pages: push suspends the top page before starting the new one, and
 * pop closes the top page and resumes the one below, except after the account or success page.
 */
package app.binding.navigation;

import android.os.Bundle;

import com.evdetec.finance.bindingaccount.viewholder.BindingAccountViewHolder;
import com.evdetec.finance.bindingaccount.viewholder.BindingSuccessViewHolder;

import app.page.stack.Page;
import app.page.stack.PageNavigator;

import java.util.Stack;

public class BindingNavigator implements PageNavigator {
    public Stack<Page> viewHolderStack = new Stack<>();

    @Override
    public void push(Page page, Bundle bundle) {
        if (viewHolderStack.empty()) {
            viewHolderStack.push(page);
            page.start(bundle);
            return;
        }

        Page currentPage = viewHolderStack.lastElement();
        // Pushing the page already on top restarts it with the new bundle without suspending it or
        // stacking it twice.
        if (currentPage == page) {
            page.start(bundle);
            return;
        }

        currentPage.suspend();
        viewHolderStack.push(page);
        page.start(bundle);
    }

    @Override
    public void pop() {
        if (viewHolderStack.empty()) {
            return;
        }

        Page page = viewHolderStack.lastElement();
        if (page == null) {
            return;
        }

        // A page that refuses to close stays on the stack and nothing else happens.
        if (!page.close()) {
            return;
        }
        viewHolderStack.pop();

        // After the account page closes, the page beneath stays suspended.
        if (page instanceof BindingAccountViewHolder) {
            return;
        }

        // After the success page closes, every earlier page is dropped from the stack without
        // being resumed or closed.
        if (page instanceof BindingSuccessViewHolder && !viewHolderStack.empty()) {
            viewHolderStack.clear();
            return;
        }

        if (!viewHolderStack.empty()) {
            viewHolderStack.lastElement().resume();
        }
    }
}
