/*
 * String extensions for email checks, URL coding and Android text styling, plus a shared number
 * format. They work independently of each other, except that isEmailFormat relies on the private
 * EMAIL_PATTERN.
 */
package app.errors

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

fun String.isEmailFormat(): Boolean {
    return (isNotEmpty() && EMAIL_PATTERN.matcher(this).matches())
}

/***
 * @return null if this is empty or consists of only whitespaces. Otherwise, returns a trimmed version of this.
 */
inline fun String.trimToNull(): String? {
    val tmpString = trim()
    return if (tmpString.isBlank()) null else tmpString
}

/**
 * A malformed % escape throws IllegalArgumentException, and '+' becomes a space.
 */
fun String.urlDecode(encoding: String = Charsets.UTF_8.name()): String {
    return URLDecoder.decode(this, encoding)
}

/**
 * Uses form encoding, so a space becomes '+' rather than %20.
 */
fun String.urlEncode(encoding: String = Charsets.UTF_8.name()): String {
    return URLEncoder.encode(this, encoding)
}

/**
 * The flagged call is used from API 24, where the one-argument form is deprecated; legacy mode
 * keeps the older block spacing.
 */
fun String.spanHtml(): CharSequence {
    val result: Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(this)
            }
    return result
}

fun String.spanUnderLine(): CharSequence {
    val s = SpannableString(this)
    // With EXCLUSIVE_EXCLUSIVE, text later inserted at either end is not underlined.
    s.setSpan(UnderlineSpan(), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return s
}


private val EMAIL_PATTERN = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}")

/**
 * The grouping size is 3, and negatives get a "- " prefix. With a ',' separator, -1234567 formats
 * as "- 1,234,567".
 */
val THOUSANDS_SEPARATING_FORMAT = DecimalFormat("#${DecimalFormatSymbols(KoreanLocale.INSTANCE).groupingSeparator}###;- #${DecimalFormatSymbols(KoreanLocale.INSTANCE).groupingSeparator}###")
