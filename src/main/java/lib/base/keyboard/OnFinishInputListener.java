package lib.base.keyboard;

/**
 * Told the whole password once its last digit is typed.
 */
public interface OnFinishInputListener {

    void onFinishInput(String password);
}
