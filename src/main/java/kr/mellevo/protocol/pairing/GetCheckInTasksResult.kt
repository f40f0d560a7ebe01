/*
 * Carries an optional list of check-in tasks, null by default, which Moshi, kotlinx serialization
 * or an Android Parcel can carry.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetCheckInTasksResult(
    val tasks: List<CheckInTask>? = null
): Parcelable
