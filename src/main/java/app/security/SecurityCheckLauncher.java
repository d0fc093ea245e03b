/*
 * Starts AliveDetectActivity with a "Security check" title and scene type 2. Whichever
 * FaceDataCallback method fires decides which of the two caller Runnables runs. The
 * LiveResultDataBean from either outcome is not read. A null Runnable for an outcome means that
 * outcome does nothing.
 */
package app.security;

import android.app.Activity;

import app.face.contract.FaceDataCallback;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.LiveInitParams;
import io.zalvevo.base.dalvaren.bean.LiveResultDataBean;

public class SecurityCheckLauncher {

    public void launch(Activity activity, final Runnable failure, final Runnable success) {

		// The null and 1L arguments are passed to obtain exactly as given, and sceneType is set on
		// the returned params before they are used to start the activity.
		LiveInitParams params = LiveInitParams.obtain(
            "Security check",
            null,
            1L
        );
        params.sceneType(2);
		// Each callback checks its own Runnable for null, so a caller may supply only success or
		// only failure.
		AliveDetectActivity.start(activity, params, new FaceDataCallback() {
			@Override
			public void onSuccess(LiveResultDataBean result) {
				if (success != null) {
					success.run();
				}
			}

			@Override
			public void onFailure(LiveResultDataBean result) {
				if (failure != null) {
					failure.run();
				}
			}
		});
	}
}
