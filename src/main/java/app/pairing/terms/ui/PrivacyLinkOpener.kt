/*
 * On each click, asks the host activity to open the privacy-use terms URL through an ACTION_VIEW
 * intent. Any app on the device that handles the URI can then show it.
 */
package app.pairing.terms.ui

import android.content.Intent
import android.net.Uri
import app.webview.ui.TermsUrls
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class PrivacyLinkOpener(private val activity: TermsActivity) : (Unit) -> Unit {
    override fun invoke(click: Unit) {
        activity.activity.requestActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(TermsUrls.PRIVACY_USE)
            )
        ).asDefault()
    }
}
