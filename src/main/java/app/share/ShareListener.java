package app.share;

/**
 * Callbacks that report how a share attempt ended: success, error or cancel.
 */
public interface ShareListener {

	/**
	 * 分享成功的回调。
	 */
	void onSuccess();

	/**
	 * 分享失败回调。
	 *
	 * @param e The errors.
	 */
	void onError(final Throwable e);

	/**
	 * 分享取消回调。
	 */
	void onCancel();

}
