/*
 * Opens the top notice's link in WebViewActivity when the notice row is clicked. A blank link only
 * shows the common service-error toast. The launch is gated the same way as OpenWebUrlAction: the
 * fragment's isEnableRequestActivity must switch from true to false and the inner fragment must be
 * added. A second click while the flag is false does not start another activity.
 */
package app.request.inject

import android.content.Intent
import app.ui.toastShort
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import kr.mellevo.protocol.pairing.ReservationTopNotice
import kotlin.reflect.jvm.jvmName

class TopNoticeClickAction(val host: RequestFragment.NoticeViewHolder, val notice: ReservationTopNotice) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        if (notice.linkUrl.isNotBlank()) {
            val fragment = host.requestFragment.fragment
            val args = WebViewActivity.StartArgs(notice.linkUrl)
            // The flag is consumed before isAdded is checked, so an unattached fragment still uses
            // up the flag.
            if (fragment.isEnableRequestActivity.compareAndSet(true, false) && fragment.fragment.isAdded) {
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                val argsClass = WebViewActivity.StartArgs::class
                // the start args are stored under the args class name plus a fixed suffix
                fragment.intentExtractor.putToStartIntent(intent, (argsClass.qualifiedName ?: argsClass.jvmName) + "<start-intent-args>", args, WebViewActivity.StartArgs::class)
                fragment.startActivity(intent)
            }
            // The scene transition runs for any non-blank link, even when no activity was started.
            fragment.TransitionRequest().asScene()
        } else {
            val message = host.context.getString(R.string.alert_common_service_error)
            message.toastShort()
        }
    }
}
