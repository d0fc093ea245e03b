/*
 * Delivers activity results to whoever registered under a request code: onActivityResult looks the
 * code up in two maps, sends one ActivityResult to a waiting RxJava subject and completes it, then
 * passes the raw result code and data to a waiting callback. The other overrides call super and
 * then report lifecycle and visibility changes to the analytics SDK's auto-track helper.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 产生一个fragment
 */
public class ActivityResultFragment extends Fragment {

	/**
	 * Subjects and callbacks are keyed by request code, and both entries are removed once that
	 * code's result arrives, so a registration fires at most once.
	 */
	public Map<Integer, PublishSubject<ActivityResult>> pendingSubjects = new HashMap<>();
	public Map<Integer, ActivityResultRequester.ActivityResultCallback> pendingCallbacks = new HashMap<>();

	public int requestCodeLimit = 0x1000;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PublishSubject<ActivityResult> subject = pendingSubjects.get(requestCode);
		if (subject != null) {
			// Emits a single value and completes, so subscribers receive exactly one result.
			subject.onNext(new ActivityResult(resultCode, data));
			subject.onComplete();
		}
		// Removal runs even when no subject was found, so nothing lingers under this code.
		pendingSubjects.remove(requestCode);

		ActivityResultRequester.ActivityResultCallback callback = pendingCallbacks.get(requestCode);
		if (callback != null) {
			callback.onActivityResult(resultCode, data);
		}
		pendingCallbacks.remove(requestCode);
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

}
