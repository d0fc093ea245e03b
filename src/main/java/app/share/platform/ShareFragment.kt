/*
 * Runs a share when its view is created: it asks the share's platform for an intent and starts it
 * for a result under request code 1001. The result that comes back is turned into a call on the
 * share's listener. shareParams must be set before the view is created, otherwise nothing happens.
 */
package app.share.platform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.share.ShareBuilder

class ShareFragment : Fragment() {
    var shareParams: ShareBuilder? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val shareParams = shareParams ?: return
        shareParams.platform.also {
            // Facebook results go to its callback manager whatever the request code. Other
            // platforms are handled only for 1001.
            if (it is FacebookShare) {
                it.callbackManager?.onActivityResult(requestCode, resultCode, data)
            } else if (requestCode == 1001) {
                // Line shares count as success regardless of resultCode. For other platforms, 0
                // (RESULT_CANCELED) means cancel, RESULT_OK means success, and any other code
                // produces no callback.
                if (it is LineShare) {
                    shareParams.listener?.onSuccess()
                } else if (resultCode == 0) {
                    shareParams.listener?.onCancel()
                } else if (Activity.RESULT_OK == resultCode) {
                    shareParams.listener?.onSuccess()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        startShare()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun startShare() {
        shareParams?.also {
            try {
                if (activity != null) {
                    val intent = it.platform.createIntent(this, it)
                    // A null intent means the platform handled the share itself, as FacebookShare
                    // does.
                    if (intent != null) {
                        startActivityForResult(intent, 1001)
                    }
                }
            } catch (e: Throwable) {
                // Failures from building or starting the intent are reported as errors rather than
                // thrown.
                it.listener?.onError(e)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
