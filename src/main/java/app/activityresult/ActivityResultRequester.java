/*
 * Binds result handling to an activity: the constructor takes the activity's support
 * FragmentManager and builds a FragmentRequester that keeps it with this requester.
 * ActivityResultCallback receives the result code and data of a finished activity.
 */
package app.activityresult;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityResultRequester {

    public ActivityResultRequester.FragmentFactory<ActivityResultFragment> factory;


    public ActivityResultRequester(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        factory = new FragmentRequester(this, fragmentManager);
    }

    /**
     * Receives the result code and data of a finished activity.
     */
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }


    /**
     * Create fragment
     */
    public interface FragmentFactory<V> {

    }
}
