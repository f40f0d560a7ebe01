/*
 * Fieldless result type whose Moshi adapter reads and writes it as an empty JSON object.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
class CancelMellevoPassInactiveWaitResult : Parcelable
