package app.face.report;

/**
 * Result of one face-liveness request: a success with its data, or an error code and message.
 */
public abstract class FaceCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String code, String msg);

    /**
     * A success goes to onSuccess, anything else to onError with its code and message.
     */
    public void onResult(boolean success, String code, String msg, T data) {
        if (success) {
            onSuccess(data);
        } else {
            onError(code, msg);
        }
    }

    /**
     * Entry point for the network callbacks; hands the outcome to onResult.
     */
    public void dispatch(boolean success, String code, String msg, T data) {
        onResult(success, code, msg, data);
    }
}
