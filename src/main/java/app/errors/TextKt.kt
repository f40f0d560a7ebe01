/*
 * Text helpers that copy a CharSequence into a new SpannableStringBuilder to color one occurrence
 * of a substring or strike through the whole text, plus constants and builders for empty, newline
 * and space text.
 */
package app.errors

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

const val EMPTY_STRING = ""
const val NEW_LINE_STRING = "\n"
const val SPACE_STRING = " "

inline fun CharSequence.highlightFirst(textToHighlight: String, color: Int): CharSequence =
    let {
            t -> SpannableStringBuilder(t).apply {
        val startIndex = indexOf(textToHighlight)
        // When the substring is not found, the builder is still returned, just without a span.
        when (startIndex < 0) {
            true -> t
            else -> {
                // The span covers startIndex up to but not including startIndex + length; for
                // "a-b-a" and "a" it is 0..1 here and 4..5 in highlightLast.
                setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + textToHighlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    }

inline fun CharSequence.highlightLast(textToHighlight: String, color: Int): CharSequence =
    let {
            t -> SpannableStringBuilder(t).apply {
        val startIndex = lastIndexOf(textToHighlight)
        when (startIndex < 0) {
            true -> t
            else -> {
                setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + textToHighlight.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    }

/**
 * Null counts as empty, so calling this on a null receiver gives false.
 */
fun CharSequence?.isNotEmpty(): Boolean = !isNullOrEmpty()

/**
 * A count of 0 gives an empty string, and a negative count makes repeat throw
 * IllegalArgumentException.
 */
inline fun newLineText(count: Int = 1): CharSequence = NEW_LINE_STRING.repeat(count)

inline fun spaceText(count: Int = 1): CharSequence = SPACE_STRING.repeat(count)

inline fun CharSequence.strikeThrough(): CharSequence =
    let {
        t -> SpannableStringBuilder(t).apply {
        setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    }

fun emptyString(): String = EMPTY_STRING

fun emptyText(): CharSequence = EMPTY_STRING
