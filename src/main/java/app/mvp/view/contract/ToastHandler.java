package app.mvp.view.contract;

/**
 * A screen that shows messages to the user (BaseAppActivity).
 */
public interface ToastHandler {

    void showMessage(String message);
}
