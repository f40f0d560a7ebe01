/*
 * Opens a reservation web page in WebViewActivity when a reservation row is clicked. A blank URL
 * only shows a toast for missing reservation info. Otherwise the activity starts only if the
 * fragment's isEnableRequestActivity flag can be switched from true to false and the inner
 * fragment is added. This means repeated clicks start at most one activity while the flag stays
 * false.
 */
package app.request.inject

import android.content.Intent
import app.ui.toastShort
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity
import kotlin.reflect.jvm.jvmName

class OpenWebUrlAction(val host: RequestFragment.ReservationViewHolder) : (String) -> Unit {

    override fun invoke(url: String) {
        if (url.isNotBlank()) {
            val fragment = host.requestFragment.fragment
            val args = WebViewActivity.StartArgs(url)
            // compareAndSet runs first, so the flag is consumed even when isAdded turns out false
            // and no activity starts.
            if (fragment.isEnableRequestActivity.compareAndSet(true, false) && fragment.fragment.isAdded) {
                val intent = Intent(fragment.context, WebViewActivity::class.java)
                val argsClass = WebViewActivity.StartArgs::class
                // the start args are stored under the args class name plus a fixed suffix
                fragment.intentExtractor.putToStartIntent(intent, (argsClass.qualifiedName ?: argsClass.jvmName) + "<start-intent-args>", args, WebViewActivity.StartArgs::class)
                fragment.startActivity(intent)
            }
            // This runs for every non-blank URL, whether or not the activity was started.
            fragment.TransitionRequest().asScene()
        } else {
            val message = host.context.getString(R.string.send_picture_car_fail_reservation_info)
            message.toastShort()
        }
    }
}
