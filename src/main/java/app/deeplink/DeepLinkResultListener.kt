/*
 * Turns a resolved dynamic link into a pending action that opens a sticker pack. The activity's
 * intent data is then cleared whether or not a link arrived.
 */
package app.deeplink

import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.zenranor.id.sticker.data.local.entities.OpenAppAction
import com.zenranor.id.sticker.module.deep_link.DeepLinkActivity

class DeepLinkResultListener(private val activity: DeepLinkActivity): OnSuccessListener<PendingDynamicLinkData> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        var deepLink: Uri? = null
        if (data != null) {
            deepLink = data.link
        }
        // Handle the deep link
        if (deepLink != null) {
            // The identifier is the text between the first "?identifier=" and any later one. For
            // example, "x/pack?identifier=abc" gives "abc", and a link without the marker gives
            // "".
            val linkParts = deepLink.toString().split("?identifier=")
            val stickerIdentifier = if (linkParts.size > 1) {
                linkParts[1]
            } else {
                ""
            }
            activity.viewModel.openAppAction = OpenAppAction(
                OpenAppAction.Action.OPEN_STICKER_PACK_FRAGMENT,
                stickerIdentifier
            )
        }
        // This runs even when data or its link is null, so later reads of this intent find no
        // data.
        activity.intent.data = null
    }
}
