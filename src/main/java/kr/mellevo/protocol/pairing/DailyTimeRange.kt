/*
 * A day of the week with an optional list of time ranges that defaults to null, usable with Moshi,
 * kotlinx.serialization and Android Parcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.LocalTimeRange
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class DailyTimeRange(val dayOfWeek: DayOfWeek, val hours: List<LocalTimeRange>? = null) : Parcelable
