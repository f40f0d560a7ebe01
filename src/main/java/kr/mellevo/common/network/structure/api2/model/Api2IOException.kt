/*
 * Wraps any throwable as an IOException for the API layer.
 */
package kr.mellevo.common.network.structure.api2.model

import androidx.annotation.Keep

import java.io.IOException

@Keep
class Api2IOException(cause: Throwable) : IOException(cause)
