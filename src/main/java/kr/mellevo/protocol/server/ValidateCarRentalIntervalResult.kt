/*
 * Holds the result of validating a car rental interval: an optional default interval, allowed
 * ranges for start, end and duration, plus notifications and errors.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ErrorDTO
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.LongRange
import proguard.annotation.KeepClassMembers

/**
 * Every property is nullable and defaults to null, so any subset may be absent when the object is
 * parsed or constructed.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
data class ValidateCarRentalIntervalResult(
    val defaultInterval: Interval? = null,
    val startAtRange: LongRange? = null,
    val endAtRange: LongRange? = null,
    val durationRange: LongRange? = null,
    val notifications: List<CarRentalIntervalNotification>? = null,
    val errors: List<ErrorDTO>? = null
) : Parcelable
