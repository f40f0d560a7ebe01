/*
 * Contract for supplying the intents to launch, optional fallbacks, whether to skip the app state
 * check, and an optional request code.
 */
package app.chat.intent

import android.content.Context
import android.content.Intent

interface IntentProvider {
  fun createIntents(context: Context): List<Intent>
  fun createFallbackIntents(context: Context): List<Intent> = emptyList()

  /**
   * Skip app state check.
   */
  fun skipAppStateCheck(): Boolean

  /**
   * @return null if not for result. Intent request code otherwise.
   */
  fun requestForResult(): Int? = null
}
