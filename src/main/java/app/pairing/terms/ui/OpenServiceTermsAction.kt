/*
 * Callback that opens the service use terms address with an ACTION_VIEW intent each time it is
 * invoked. The intent goes through the activity's requestActivity helper.
 */
package app.pairing.terms.ui

import android.content.Intent
import android.net.Uri
import app.webview.ui.TermsUrls
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity

class OpenServiceTermsAction(
    private val activity: TermsActivity
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        activity.activity
            .requestActivity(Intent(Intent.ACTION_VIEW, Uri.parse(TermsUrls.SERVICE_USE)))
            .asDefault()
    }

}
