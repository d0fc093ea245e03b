package app.security;

import android.app.Activity;

import app.face.contract.FaceDataCallback;

import io.zalvevo.base.dalvaren.AliveDetectActivity;
import io.zalvevo.base.dalvaren.bean.LiveInitParams;

public class SecurityCheckLauncher {

    /**
     * Opens AliveDetectActivity with "Security check" as the first init parameter and scene type
     * 2.
     */
    public void launch(Activity activity, final Runnable success, final Runnable failure) {

		LiveInitParams params = LiveInitParams.obtain(
            "Security check",
            null,
            1L
        );
        params.sceneType(2);
		AliveDetectActivity.start(activity, params, new FaceDataCallback() {
		});
	}
}
