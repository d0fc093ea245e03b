package lib.base.page;

import androidx.fragment.app.Fragment;

/**
 * A page shown as a tab of the main screen. The main screen calls onPrepare on the tab it leaves,
 * and onResume on a tab it shows again.
 */
public class TabFragment extends Fragment {

    /**
     * Called on this tab when the user switches to another one, before it is hidden. Does nothing
     * unless a tab overrides it.
     */
    public void onPrepare() {
    }
}
