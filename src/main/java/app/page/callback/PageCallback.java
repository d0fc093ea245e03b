/*
 * Declares four parameterless callbacks that return nothing; implementers supply all behaviour.
 */
package app.page.callback;

public interface PageCallback {

    void onEnter();

    void onCancel2();

    void onLoad();

    void onFinish();
}
