/*
 * Holds the single provider named in a disconnect request; its annotations let it travel as a
 * Parcel or as JSON.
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
data class DisconnectSnsParams(
    val provider: SnsProvider
) : Parcelable
