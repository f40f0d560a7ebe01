/*
 * Holds the single provider carried back in a disconnect response; it can move between components
 * as a Parcel or as JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class DisconnectSnsResult(
    val provider: SnsProvider
) : Parcelable
