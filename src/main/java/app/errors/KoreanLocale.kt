/*
 * Holds one shared Locale constant, the Korean language in the Korea region.
 */
package app.errors

import java.util.Locale

object KoreanLocale {
    val INSTANCE: Locale = Locale.KOREA
}
