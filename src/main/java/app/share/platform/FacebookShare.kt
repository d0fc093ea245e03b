/*
 * Shares to Facebook through the SDK's ShareDialog rather than an intent. createIntent shows the
 * dialog itself and returns null, so the caller starts no activity. The outcome reaches the
 * share's listener through FacebookShareCallback, which is registered on a CallbackManager this
 * object keeps. ShareFragment forwards its activity results to that manager.
 */
package app.share.platform

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.share.ShareBuilder
import app.share.SharePlatform2
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

class FacebookShare : SharePlatform2() {
    /**
     * Created on the first share and reused afterwards, so the manager ShareFragment forwards
     * results to is the one the callbacks were registered on.
     */
    var callbackManager: CallbackManager? = null
    override fun getPackageName(): String
        = "com.facebook.katana"

    override fun createIntent(fragment: Fragment, share: ShareBuilder): Intent? {
        // When the dialog cannot show link content, nothing is shown and no listener method is
        // called.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val callback = FacebookShareCallback(share)
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create()
            }

            ShareDialog(fragment).apply {
                registerCallback(callbackManager, callback)
                // An image takes precedence: only the photo is shared, and the title and url are
                // not used.
                if (share.imageUri != null) {
                    val sharePhoto = SharePhoto.Builder().setImageUrl(share.imageUri).build()
                    val sharePhotoContent =
                        SharePhotoContent.Builder().addPhoto(sharePhoto).build()
                    show(sharePhotoContent)
                } else {
                    val uri = share.url?.let { Uri.parse(it) }
                    val shareLinkContent =
                        ShareLinkContent.Builder().setContentTitle(share.title)
                            .setImageUrl(share.imageUri)
                            .setContentUrl(uri).build()
                    show(shareLinkContent)
                }

            }
        }
        return null
    }

    internal class FacebookShareCallback(private val share: ShareBuilder) :
        FacebookCallback<Sharer.Result> {
        override fun onCancel() {
            share.listener?.onCancel()
        }

        override fun onError(error: FacebookException?) {
            share.listener?.onError(error as Throwable)
        }

        override fun onSuccess(result: Sharer.Result?) {
            share.listener?.onSuccess()
        }

    }
}
