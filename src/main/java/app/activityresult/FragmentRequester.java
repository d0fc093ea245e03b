/*
 * Holds the requester and the FragmentManager handed in by ActivityResultRequester, with a field
 * for the ActivityResultFragment.
 */
package app.activityresult;

import androidx.fragment.app.FragmentManager;

public class FragmentRequester implements ActivityResultRequester.FragmentFactory<ActivityResultFragment> {

	public final ActivityResultRequester requester;
	public final FragmentManager fragmentManager;
	public ActivityResultFragment fragment;

	public FragmentRequester(ActivityResultRequester requester, FragmentManager fm) {
		this.requester = requester;
		this.fragmentManager = fm;
	}

}
