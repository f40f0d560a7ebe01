/*
 * A Throwable that wraps the given throwable as its cause; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package kr.mellevo.lib.common

import androidx.annotation.Keep

@Keep
class AlreadyCaughtThrowable(throwable: Throwable) : Throwable(throwable)
