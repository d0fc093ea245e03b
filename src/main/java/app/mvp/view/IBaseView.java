package app.mvp.view;

/**
 * A page part that can show a short message.
 */
public interface IBaseView {

    void showToast(String text);
}
