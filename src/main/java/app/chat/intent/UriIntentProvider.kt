/*
 * Turns a URI carrying a "url" query parameter into one view intent for that address, and always
 * skips the app state check.
 */
package app.chat.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

class UriIntentProvider(val uri: Uri) : IntentProvider {
  override fun createIntents(context: Context): List<Intent> {
    val intents = ArrayList<Intent>()
    val url = uri.getQueryParameter("url")
    if (url != null) {
      // With no "url" parameter the list stays empty, so there is nothing to launch.
      intents.add(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    return intents
  }

  override fun skipAppStateCheck() = true
}
