/*
 * Holds an optional return location, null by default, in a data class that Moshi, kotlinx
 * serialization and Android parcelling can all carry.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressedLocation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ShowReturnLocationTask(
    val returnLocation: AddressedLocation? = null
) : Parcelable
