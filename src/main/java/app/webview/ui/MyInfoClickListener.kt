/*
 * Dialog button listener that, on any button, starts an ACTION_VIEW intent for a fixed my-info
 * deep link.
 */
package app.webview.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class MyInfoClickListener(private val client: WebViewClient, uri: Uri) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) = client.context().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mellevo-v2://my-info")))

}
